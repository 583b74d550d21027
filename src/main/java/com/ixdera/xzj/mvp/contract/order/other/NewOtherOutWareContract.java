/*
 * Has the same shape as NewOtherInWareContract: a View with the same three callbacks on top of
 * BaseView and a Model that declares nothing beyond IModel.
 */
package com.ixdera.xzj.mvp.contract.order.other;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

import java.util.List;

public class NewOtherOutWareContract {
    public interface View extends BaseView{
        void refreshSlipData();

        void bindData(List<EntItemVo> purchaseItems);
        void deleteSuccess();
    }

    public interface Model extends IModel {
    }
}
