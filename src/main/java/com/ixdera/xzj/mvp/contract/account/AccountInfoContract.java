/*
 * Pairs an empty IModel marker with a BaseView that supplies an RxPermissions instance and
 * receives a single PlaUserVo through bindData.
 */
package com.ixdera.xzj.mvp.contract.account;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class AccountInfoContract {

    public interface Model extends IModel {
    }


    public interface View extends BaseView {
        RxPermissions getRxPermissions();
        void bindData(PlaUserVo evo);
    }
}
