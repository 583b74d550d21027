/*
 * Minimal contract: View adds only an RxPermissions getter to BaseView, and Model adds nothing to
 * IModel.
 */
package com.ixdera.xzj.mvp.contract.login;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class PasswordContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {

        RxPermissions getRxPermissions();
    }
}
