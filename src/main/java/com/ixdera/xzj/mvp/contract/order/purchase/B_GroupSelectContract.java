/*
 * Holds the View and Model for a screen that is handed a List of EntItemSetVo through bindData.
 * The View also exposes its RxPermissions instance so runtime permission requests can go through
 * it, and the Model is empty.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class B_GroupSelectContract {
    public interface View extends BaseView{
       void bindData(List<EntItemSetVo> entItemSetVos);
        RxPermissions getRxPermissions();
    }

    public interface Model extends IModel {
    }
}
