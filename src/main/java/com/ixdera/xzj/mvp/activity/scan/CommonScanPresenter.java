/*
 * Presenter for the scan screen; it adds nothing to the base presenter.
 */
package com.ixdera.xzj.mvp.activity.scan;

import com.ixdera.xzj.base.BasePresenter;

public class CommonScanPresenter extends BasePresenter<CommonScanContract.Model, CommonScanContract.View> {

}
