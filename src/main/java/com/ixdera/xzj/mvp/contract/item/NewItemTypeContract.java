/*
 * Contract whose View has three separate no-argument callbacks, one each for add, edit and delete,
 * plus an RxPermissions getter; Model is empty.
 */
package com.ixdera.xzj.mvp.contract.item;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class NewItemTypeContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        RxPermissions getRxPermissions();
        void addSuccess();
        void editSuccess();
        void delSuccess();
    }
}
