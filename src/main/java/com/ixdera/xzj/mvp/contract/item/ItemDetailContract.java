/*
 * Contract whose View supplies an RxPermissions instance and a no-argument updateSuccess callback;
 * Model adds no members to IModel.
 */
package com.ixdera.xzj.mvp.contract.item;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class ItemDetailContract {

    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        RxPermissions getRxPermissions();
        void updateSuccess();
    }
}
