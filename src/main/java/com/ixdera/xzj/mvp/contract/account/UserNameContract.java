/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions and declares one
 * no-argument updateSuccess callback.
 */
package com.ixdera.xzj.mvp.contract.account;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class UserNameContract {

    public interface Model extends IModel {

    }

    public interface View extends BaseView {
        RxPermissions getRxPermissions();

        void updateSuccess();
    }
}
