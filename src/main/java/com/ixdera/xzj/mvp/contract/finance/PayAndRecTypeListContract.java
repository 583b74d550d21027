/*
 * Contract whose View receives a list of BillsType and supplies an RxPermissions instance; Model
 * adds nothing to IModel.
 */
package com.ixdera.xzj.mvp.contract.finance;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class PayAndRecTypeListContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        /**
         * Gets the full list at once, with no page number, unlike the paged contracts that pair
         * setData with loadFailed(int page).
         */
        void loadData(List<BillsType> data);

        RxPermissions getRxPermissions();
    }
}
