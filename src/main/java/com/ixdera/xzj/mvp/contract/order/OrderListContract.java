/*
 * Contract whose View accepts three list types through numbered setters, PurOrderVo, InvSaleVo and
 * SalOrderVo, with one shared page-failure callback and an RxPermissions getter; Model is empty.
 */
package com.ixdera.xzj.mvp.contract.order;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class OrderListContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void setData1(List<PurOrderVo> data);

        void setData2(List<InvSaleVo> data);

        void setData3(List<SalOrderVo> data);

        /**
         * Shared by all three setters and given only a page number, so the implementation has to
         * track which list it was loading.
         */
        void loadFailed(int page);

        RxPermissions getRxPermissions();
    }
}
