/*
 * Binds the password screen's view through the base presenter and stores the activity as context;
 * it makes no requests.
 */
package com.ixdera.xzj.mvp.presenter.login;

import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.login.PasswordContract;

public class PasswordPresenter extends BasePresenter<PasswordContract.Model, PasswordContract.View>{

    public PasswordPresenter(BaseActivity context,PasswordContract.View view) {
        super(view);
        this.context = context;
    }
}
