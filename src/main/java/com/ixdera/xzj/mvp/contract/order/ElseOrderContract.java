/*
 * Contract whose View has two data entry points for different element types, InvInOutWareVo
 * through setData and BillsDetail through loadData, sharing one loadFailed callback; Model is
 * empty.
 */
package com.ixdera.xzj.mvp.contract.order;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class ElseOrderContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void setData(List<InvInOutWareVo> data);

        void loadData(List<BillsDetail> data);

        /**
         * Takes only a page number, so it does not say which of the two lists failed to load.
         */
        void loadFailed(int page);

        RxPermissions getRxPermissions();
    }
}
