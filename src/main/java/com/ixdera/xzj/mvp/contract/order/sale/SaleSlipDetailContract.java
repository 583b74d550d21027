/*
 * Pairs a View whose one addition is bindData for an InvSaleVo with a Model that adds nothing to
 * IModel.
 */
package com.ixdera.xzj.mvp.contract.order.sale;

import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class SaleSlipDetailContract {
    public interface View extends BaseView{
        void bindData(InvSaleVo invSaleVo);

    }

    public interface Model extends IModel {
    }
}
