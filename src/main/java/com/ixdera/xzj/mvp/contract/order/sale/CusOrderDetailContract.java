/*
 * Pairs a View that only binds one SalOrderVo with a Model that declares nothing beyond IModel.
 */
package com.ixdera.xzj.mvp.contract.order.sale;

import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.xzj.base.BaseView;
import com.ixdera.xzj.base.IModel;

public class CusOrderDetailContract {
    public interface View extends BaseView{
        void bindData(SalOrderVo salOrderVo);
    }

    public interface Model extends IModel {
    }
}
