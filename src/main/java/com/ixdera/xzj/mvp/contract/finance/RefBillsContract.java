/*
 * Contract whose View is handed a list of BillsDetail and supplies an RxPermissions instance;
 * Model declares nothing beyond IModel.
 */
package com.ixdera.xzj.mvp.contract.finance;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class RefBillsContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        /**
         * Delivers the list in one call, with no paging or failure counterpart in this contract.
         */
        void loadData(List<BillsDetail> data);

        RxPermissions getRxPermissions();
    }
}
