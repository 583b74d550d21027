/*
 * Contract whose View has two boolean status callbacks, a no-argument registerSuccess callback and
 * an RxPermissions getter; Model is empty.
 */
package com.ixdera.xzj.mvp.contract.login;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class RegisterContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {

        /**
         * Kept apart from sendValidateCodeStatus, so the two boolean results arrive through
         * different methods and never share one call.
         */
        void valiCode(boolean success);

        void sendValidateCodeStatus(boolean success);

        void registerSuccess();

        RxPermissions getRxPermissions();
    }
}
