/*
 * Contract whose View adds to BaseView one callback that receives a BillsType, while Model is an
 * empty extension of IModel.
 */
package com.ixdera.xzj.mvp.contract.finance;

import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class NewPayAndRecTypeContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void doneSuccess(BillsType billsType);
    }
}
