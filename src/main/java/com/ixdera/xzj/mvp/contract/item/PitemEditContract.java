/*
 * Contract whose View binds a single EntPitemProcessVo, receives plain strings through addNewItem,
 * gets a no-argument editSuccess callback and supplies RxPermissions; Model adds nothing to
 * IModel.
 */
package com.ixdera.xzj.mvp.contract.item;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntPitemProcessVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class PitemEditContract {
    public interface Model extends IModel {
    }

    public interface View extends BaseView {
        void bindData(EntPitemProcessVo processVo);

        RxPermissions getRxPermissions();

        /**
         * Receives plain String values rather than item objects, so any further item data is not
         * passed in here.
         */
        void addNewItem(List<String> inStockItems);
        void editSuccess();
    }
}
