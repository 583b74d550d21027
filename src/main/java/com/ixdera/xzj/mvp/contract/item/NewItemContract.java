/*
 * Contract whose View gets a boolean name-repeat result, a no-argument addSuccess callback and an
 * RxPermissions getter; Model adds nothing to IModel.
 */
package com.ixdera.xzj.mvp.contract.item;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class NewItemContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        RxPermissions getRxPermissions();
        /**
         * One boolean carries both outcomes, so implementations handle true and false here rather
         * than in separate methods.
         */
        void itemNameRepeat(boolean repeat);
        void addSuccess();
    }
}
