package com.ixdera.xzj.mvp.model.Service;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 開單 车间加工单 客户退货 客户退货
 *
 */
public interface ISlipService {


    EntOrgVo getOrgVoFromSlip();

    /**
     * Implementations treat the percent as the share of the amount kept, with 100 meaning no
     * discount.
     */
    void setDisCountPercent(BigDecimal disCount);

    void setDisCountAmt(BigDecimal disCount);

    /**
     * 清除折扣
     */
    void clearDiscount();


    /**
     * 计算商品总金额和总数量 并修改 对象属性
     *
     * @param items
     */
    void calculateItemAmt(List<EntItemVo> items);

    /**
     * @param items
     * @return : array : 0: 总金额, 1: 商品数量
     */
    BigDecimal[] calculateAmtAndNum(List<EntItemVo> items);

}
