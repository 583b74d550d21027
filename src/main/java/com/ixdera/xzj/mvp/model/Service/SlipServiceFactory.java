/*
 * Picks the ISlipService implementation from the runtime type of the slip object and wraps that
 * same object, so later totalling calls update it in place.
 */
package com.ixdera.xzj.mvp.model.Service;

import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;

public class SlipServiceFactory {

    public static ISlipService createService(Object obj) {
        ISlipService iSlip;
        // InvSaleVo is tested first. Anything matching none of the three types falls to the last
        // branch, where a null argument produces an InvSaleVoServiceImpl wrapping null.
        if (obj instanceof InvSaleVo) { //开单 车间加工单 客户退货 客户退货
            iSlip = new InvSaleVoServiceImpl((InvSaleVo) obj);
        } else if (obj instanceof SalOrderVo) { //开单 订单 采购订单
            iSlip = new OrderVoServiceImpl((SalOrderVo) obj);
        } else if (obj instanceof InvInOutWareVo) { //入库
            iSlip = new InOutWareServiceImpl((InvInOutWareVo) obj);
        } else {
            iSlip = new InvSaleVoServiceImpl((InvSaleVo) obj);
        }
        return iSlip;
    }

}
