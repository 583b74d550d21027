/*
 * Matches I_OrderContract's View except that it has no typeSuc. It binds an InvSaleVo, gets
 * excutSuc and saveSuc results, refreshSlipData and setDefaultWare with an InvWareVo, and exposes
 * RxPermissions. The Model is empty.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class O_OrderContract {
    public interface View extends BaseView{
        RxPermissions getRxPermissions();

        void bindData(InvSaleVo purchase);

        void excutSuc(InvSaleVo resultData);

        void saveSuc(InvSaleVo resultData, boolean isReplace);

        void refreshSlipData();

        void setDefaultWare(InvWareVo invWareVo);

    }
    public interface Model extends IModel {
    }
}
