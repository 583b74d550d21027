/*
 * Defines a View that receives a List of SalOrderVo through bindData and a List of EntItemVo
 * through getItems. It also gets a page number on loadFailed and a delSuc notification with no
 * data, and it exposes RxPermissions. The Model is empty.
 */
package com.ixdera.xzj.mvp.contract.order.purchase;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class MergeOrderContract {
    public interface View extends BaseView{
        /**
         * Despite the get prefix this is a void callback: the list is pushed into the view, not
         * read from it.
         */
        void getItems(List<EntItemVo> items);
        void bindData(List<SalOrderVo> data);
        void loadFailed(int page);
        void delSuc();
        RxPermissions getRxPermissions();
    }
    public interface Model extends IModel {
    }
}
