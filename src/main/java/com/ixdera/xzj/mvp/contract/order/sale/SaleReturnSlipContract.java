/*
 * Pairs a View that only binds one InvSaleVo with a Model that declares nothing beyond IModel.
 */
package com.ixdera.xzj.mvp.contract.order.sale;

import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class SaleReturnSlipContract {
    public interface View extends BaseView{
        void bindData(InvSaleVo salOrderVo);
    }

    public interface Model extends IModel {
    }
}
