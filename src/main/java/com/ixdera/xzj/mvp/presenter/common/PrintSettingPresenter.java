/*
 * Keeps the activity and view handed to its constructor and sends no requests; its private context
 * field hides any context the base presenter holds.
 */
package com.ixdera.xzj.mvp.presenter.common;

import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.common.PrintSettingContract;

public class PrintSettingPresenter extends BasePresenter<PrintSettingContract.Model, PrintSettingContract.View> {

    private BaseActivity context;

    public PrintSettingPresenter(BaseActivity context, PrintSettingContract.View rootView) {
        super(rootView);
        this.context=context;
    }
}
