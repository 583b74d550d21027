/*
 * Declares a View that takes ItemType lists through initType, and two separate EntItemVo lists
 * through bindData and showFavData. It gets a String message on delFavItemSuccess and a
 * no-argument refreshFavList, and exposes RxPermissions. The Model is empty.
 */
package com.ixdera.xzj.mvp.contract.order.sale;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class ItemSelectContract {
    public interface View extends BaseView{
        void initType(List<ItemType> types);
        void bindData(List<EntItemVo> items);
        void showFavData(List<EntItemVo> data);
        RxPermissions getRxPermissions();
        /**
         * Receives a String rather than a result object, so the view is given only the message
         * text.
         */
        void delFavItemSuccess(String message);

        void refreshFavList();

    }

    public interface Model extends IModel {
    }
}
