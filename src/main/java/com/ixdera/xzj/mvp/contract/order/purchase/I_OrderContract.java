/*
 * Declares a View centred on an InvSaleVo. It has bindData, excutSuc with the resulting InvSaleVo,
 * saveSuc with an InvSaleVo and a boolean, typeSuc with a List of DictVo, and refreshSlipData.
 * setDefaultWare hands over an InvWareVo, and the view also exposes RxPermissions. The Model is
 * empty.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class I_OrderContract {
    public interface View extends BaseView{
        RxPermissions getRxPermissions();

        void bindData(InvSaleVo purchase);

        void typeSuc(List<DictVo> entDictStringsKeyVal);


        void excutSuc(InvSaleVo resultData);

        void saveSuc(InvSaleVo resultData, boolean isReplace);

        void refreshSlipData();

        void setDefaultWare(InvWareVo invWareVo);

    }

    public interface Model extends IModel {
    }
}
