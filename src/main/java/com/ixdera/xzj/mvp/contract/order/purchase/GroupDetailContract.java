/*
 * Pairs a View that binds a single EntItemSetVo and exposes RxPermissions with a Model that adds
 * nothing to IModel.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class GroupDetailContract {
    public interface View extends BaseView{
        RxPermissions getRxPermissions();
        void bindData(EntItemSetVo entItemSetVo);
    }

    public interface Model extends IModel {
    }
}
