/*
 * Declares a View that works with two record types: edtSuccess and bindData take a SalOrderVo,
 * while executeSuccess takes an InvSaleVo. It also has setDefaultWare with an InvWareVo, typeSuc
 * with a List of DictVo, two boolean switches (setEditChange and showSlipData) and RxPermissions
 * access. The Model adds nothing to IModel.
 */
package com.ixdera.xzj.mvp.contract.order.sale;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class NewCusOrderContract {
    public interface View extends BaseView{
        void edtSuccess(SalOrderVo resultData, boolean isReplace);
        void executeSuccess(InvSaleVo resultData);
        void setDefaultWare(InvWareVo invWareVo);
        void typeSuc(List<DictVo> entDictStringsKeyVal);
        RxPermissions getRxPermissions();
        void bindData(SalOrderVo salOrderVo);
        void setEditChange(boolean enable);
        void showSlipData(boolean b);
    }

    public interface Model extends IModel {
    }
}
