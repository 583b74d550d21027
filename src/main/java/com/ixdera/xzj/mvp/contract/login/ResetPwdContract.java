/*
 * Contract whose View takes a boolean from sendValidateCodeStatus and supplies an RxPermissions
 * instance; Model adds nothing to IModel.
 */
package com.ixdera.xzj.mvp.contract.login;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class ResetPwdContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void sendValidateCodeStatus(boolean status);

        RxPermissions getRxPermissions();
    }
}
