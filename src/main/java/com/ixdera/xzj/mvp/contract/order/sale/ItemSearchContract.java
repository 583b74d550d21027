/*
 * Pairs a View whose single addition is initType with a List of ItemType and an empty Model.
 */
package com.ixdera.xzj.mvp.contract.order.sale;

import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class ItemSearchContract {
    public interface View extends BaseView{

        void initType(List<ItemType> itemTypes);
    }

    public interface Model extends IModel {
    }
}
