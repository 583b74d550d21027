/*
 * Holds a minimal View that binds one InvSaleVo and exposes RxPermissions, alongside a Model that
 * declares nothing beyond IModel.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class I_OrderDetailContract {

    public interface View extends BaseView {
        RxPermissions getRxPermissions();

        void bindData(InvSaleVo purchase);
    }
    public interface Model extends IModel {
    }
}
