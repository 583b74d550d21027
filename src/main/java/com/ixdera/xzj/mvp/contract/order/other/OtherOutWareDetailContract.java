/*
 * Pairs a View that adds only bindData for a List of EntItemVo to BaseView with a Model that adds
 * nothing to IModel.
 */
package com.ixdera.xzj.mvp.contract.order.other;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class OtherOutWareDetailContract {
    public interface View extends BaseView{
        void bindData(List<EntItemVo> purchaseItems);
    }

    public interface Model extends IModel {
    }
}
