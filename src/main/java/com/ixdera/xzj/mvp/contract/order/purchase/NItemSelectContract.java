/*
 * Pairs a View that takes a List of EntItemVo through bindData and a List of ItemType through
 * initType, and exposes RxPermissions, with an empty Model.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class NItemSelectContract {
    public interface View extends BaseView{
        RxPermissions getRxPermissions();

        void bindData(List<EntItemVo> entItemVos1);

        void initType(List<ItemType> types);
    }

    public interface Model extends IModel {
    }
}
