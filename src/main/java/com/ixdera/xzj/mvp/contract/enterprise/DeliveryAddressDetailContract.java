/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions and declares separate
 * no-argument callbacks for a completed add and a completed edit.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class DeliveryAddressDetailContract {

    public interface Model extends IModel {

    }

    public interface View extends BaseView {
        RxPermissions getRxPermissions();

        void addSuccess();

        void editSuccess();

    }
}
