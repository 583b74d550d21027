/*
 * Defines a View around an InvSaleVo, with executeSuccess, addSlipSuccess carrying a boolean,
 * bindData and setDefaultWare with an InvWareVo. It also has the no-argument notices
 * refreshSlipData and deleteSuccess, and exposes RxPermissions. The Model is empty.
 */
package com.ixdera.xzj.mvp.contract.order.sale;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class NewSaleReturnSlipContract {
    public interface View extends BaseView{
        void executeSuccess(InvSaleVo resultData);
        void addSlipSuccess(InvSaleVo resultData, boolean isReplace);
        void refreshSlipData();
        void deleteSuccess();
        RxPermissions getRxPermissions();
        void bindData(InvSaleVo purchase);
        void setDefaultWare(InvWareVo invWareVo);
    }

    public interface Model extends IModel {
    }
}
