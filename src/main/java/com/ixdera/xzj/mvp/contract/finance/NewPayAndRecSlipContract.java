/*
 * Declares the contract for one screen: Model adds no members to IModel, while View extends
 * BaseView with an RxPermissions getter and two callbacks.
 */
package com.ixdera.xzj.mvp.contract.finance;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class NewPayAndRecSlipContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        RxPermissions getRxPermissions();

        /**
         * Receives the whole BillsType list in one call, with no page number or error argument.
         */
        void loadTypeData(List<BillsType> data);

        /**
         * Takes no arguments, so nothing about the created record comes back through this method.
         */
        void createSuccess();
    }
}
