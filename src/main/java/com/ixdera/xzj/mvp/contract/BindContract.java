/*
 * Defines the MVP pair for a binding screen: an IModel marker with no extra members, and a
 * BaseView that supplies RxPermissions, receives enterprise data through setData and is told of
 * success through bindSuccess.
 */
package com.ixdera.xzj.mvp.contract;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class BindContract {

    public interface View extends BaseView{
        RxPermissions getRxPermissions();
        /**
         * 设置数据
         * @param entEnterpriseVo
         */
        void setData(EntEnterpriseVo entEnterpriseVo);

        void bindSuccess();
    }

    public interface Model extends IModel{

    }

}
