/*
 * Declares the same View callbacks as NewSaleReturnSlipContract plus typeSuc with a List of DictVo
 * and setEditChange with a boolean. The View binds an InvSaleVo, gets execute, add, refresh and
 * delete results and a default InvWareVo, and exposes RxPermissions. The Model is empty.
 */
package com.ixdera.xzj.mvp.contract.order.sale;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class NewSaleSlipContract {
    public interface View extends BaseView{
        void executeSuccess(InvSaleVo resultData);
        void addSlipSuccess(InvSaleVo resultData, boolean isReplace);
        void refreshSlipData();
        void deleteSuccess();
        RxPermissions getRxPermissions();
        void bindData(InvSaleVo purchase);
        void setDefaultWare(InvWareVo invWareVo);
        void typeSuc(List<DictVo> entDictStringsKeyVal);

        void setEditChange(boolean enable);
    }

    public interface Model extends IModel {
    }
}
