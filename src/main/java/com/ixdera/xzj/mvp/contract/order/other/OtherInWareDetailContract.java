/*
 * Pairs a View whose only addition to BaseView is bindData for a List of EntItemVo with a Model
 * that declares nothing beyond IModel.
 */
package com.ixdera.xzj.mvp.contract.order.other;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class OtherInWareDetailContract {
    public interface View extends BaseView{

        void bindData(List<EntItemVo> purchaseItems);
    }

    public interface Model extends IModel {
    }
}
