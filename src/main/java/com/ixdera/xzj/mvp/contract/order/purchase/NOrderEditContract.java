/*
 * Declares a View built around a PurOrderVo. It has bindData and saveSuc with a PurOrderVo and a
 * boolean, typeSuc with a List of DictVo, adsSuc with an EntAddressVo, and the no-argument notices
 * itemChange and excutSuc. It also exposes RxPermissions, while the Model adds nothing to IModel.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class NOrderEditContract {
    public interface View extends BaseView{
        void saveSuc(PurOrderVo resultData, boolean isReplace);

        RxPermissions getRxPermissions();

        void bindData(PurOrderVo purchase);

        void typeSuc(List<DictVo> entDictStringsKeyVal);

        void itemChange();

        void adsSuc(EntAddressVo entAddressVo);

        void excutSuc();
    }

    public interface Model extends IModel {
    }
}
