/*
 * Pairs an empty IModel marker with a BaseView that supplies RxPermissions. The view receives an
 * EntEnterpriseVo through setData, a resetName callback, and the added EntEnterpriseVo through
 * addEntSuccess.
 */
package com.ixdera.xzj.mvp.contract.enterprise;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class EnterpriseInfoContract {

    public interface Model extends IModel{

    }

    public interface View extends BaseView{
        RxPermissions getRxPermissions();

        void setData(EntEnterpriseVo entEnterpriseVo);

        void resetName();

        void addEntSuccess(EntEnterpriseVo entEnterpriseVo);
    }
}
