/*
 * Defines a View that receives a PurOrderVo through bindData and exposes RxPermissions. canReOrder
 * takes a boxed Boolean, so it can also be passed null, and compareItems takes a List of
 * EntItemVo. The Model is empty.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class B_OrderDetailContract {
    public interface View extends BaseView {
        RxPermissions getRxPermissions();

        void bindData(PurOrderVo purchase);

        void canReOrder(Boolean aBoolean);

        void compareItems(List<EntItemVo> items);
    }

    public interface Model extends IModel {
    }
}
