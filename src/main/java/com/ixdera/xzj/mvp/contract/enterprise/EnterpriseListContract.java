/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions, receives a list of
 * EnterPriceForMe entries and is handed the chosen entry through switchSuc.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.EnterPriceForMe;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class EnterpriseListContract {

    public interface Model extends IModel {

    }

    public interface View extends BaseView {

        RxPermissions getRxPermissions();

        void bindData(List<EnterPriceForMe> data);

        void switchSuc(EnterPriceForMe enterPriceForMe);
    }
}
