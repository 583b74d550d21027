/*
 * Declares the View side of a screen built around a PurOrderVo. Besides bindData and RxPermissions
 * access, it has result callbacks: editSuc and doSuc each carry a PurOrderVo and a boolean, adsSuc
 * carries an EntAddressVo, and typeSuc carries a List of DictVo. itemChange and executeSuc carry
 * nothing. The Model adds nothing to IModel.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class B_OrderContract {

    public interface View extends BaseView {
        RxPermissions getRxPermissions();

        void bindData(PurOrderVo purchase);

        void editSuc(PurOrderVo resultData, boolean isReplace);

        void itemChange();

        void adsSuc(EntAddressVo entAddressVo);

        void typeSuc(List<DictVo> entDictStringsKeyVal);

        /**
         * Takes the same PurOrderVo and boolean pair as editSuc, so an implementer must handle
         * both flag values in each of the two callbacks.
         */
        void doSuc(PurOrderVo resultData, boolean isReplace);

        void executeSuc();
    }
    public interface Model extends IModel {
    }
}
