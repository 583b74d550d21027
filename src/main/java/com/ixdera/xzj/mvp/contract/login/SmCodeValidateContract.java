/*
 * Contract whose View takes a boolean send status, a no-argument valCodeSuc callback with no
 * failure counterpart declared here, and an RxPermissions getter; Model is empty.
 */
package com.ixdera.xzj.mvp.contract.login;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class SmCodeValidateContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void sendValidateCodeStatus(boolean status);
        void valCodeSuc();

        RxPermissions getRxPermissions();
    }
}
