/*
 * Slip-level actions for sale slips, sale orders and stock in/out slips. The discount, item
 * amount, clearing and customer methods hand the slip to SlipServiceFactory and call the matching
 * method on the service it returns, so the logic for each slip type lives there. The totals step
 * and the checks are done here: checkSlipData validates header fields in a fixed order and stops
 * at the first failure with a long toast. Otherwise it passes the item lines to checkItems, whose
 * result becomes the answer.
 */
package com.ixdera.xzj.utils;

import android.widget.Toast;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.mvp.model.Service.SlipServiceFactory;

import java.math.BigDecimal;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

public class SlipUtil {
    /**
     * 单据设置折扣率
     * @param invSaleVo
     * @param disCount
     */
    public static void setDisCountPercent(InvSaleVo invSaleVo,BigDecimal disCount){
        SlipServiceFactory.createService(invSaleVo).setDisCountPercent(disCount);
    }

    /**
     * 单据设置折扣率
     * @param orderVo
     * @param disCount
     */
    public static void setDisCountPercent(SalOrderVo orderVo,BigDecimal disCount){
        SlipServiceFactory.createService(orderVo).setDisCountPercent(disCount);
    }

    /**
     * 单据设置折让额
     * @param invSaleVo
     * @param disCountAmt
     */
    public static void setDisCountAmt(InvSaleVo invSaleVo,BigDecimal disCountAmt){
        SlipServiceFactory.createService(invSaleVo).setDisCountAmt(disCountAmt);
    }

    /**
     * 单据设置折让额
     * @param salOrderVo
     * @param disCountAmt
     */
    public static void setDisCountAmt(SalOrderVo salOrderVo,BigDecimal disCountAmt){
        SlipServiceFactory.createService(salOrderVo).setDisCountAmt(disCountAmt);
    }

    /**
     * 单据保存之前数据处理
     * @param invSaleVo
     * @param disCountAmt
     */
    public static void setItemList(InvSaleVo invSaleVo,BigDecimal disCountAmt){
        //更新实收金额
        BigDecimal totalAmt = invSaleVo.getIoAmt()
                .subtract(invSaleVo.getDisCountAmt())
                .setScale(2, 4);
        // The total is the io amount minus the discount amount, rounded to 2 places with rounding
        // mode 4 (half up), and the actual amount is set to the same value. Example: 200.00 and 30
        // give 170.00.
        invSaleVo.setTotalAmt(totalAmt);
        invSaleVo.setActualAmt(totalAmt);
        //更新折扣率
        BigDecimal discount = invSaleVo.getTotalAmt()
                .divide(invSaleVo.getIoAmt(), 4,4)
                .multiply(new BigDecimal("100"));
        // The rate reads back the total just set, so the setter above must run first. Example:
        // 170.00 / 200.00 = 0.8500 at scale 4 half up, and times 100 gives 85.0000. An io amount
        // of zero makes divide throw ArithmeticException.
        invSaleVo.setDisCount(discount);
    }

    /**
     * 根据订单更新商品零售金额
     *
     * @param invSaleVo
     * @param items
     */
    public static void calculateItemAmt(InvSaleVo invSaleVo,List<EntItemVo> items) {
        SlipServiceFactory.createService(invSaleVo).calculateItemAmt(items);
    }

    /**
     * 根据订单更新商品零售金额
     *
     * @param orderVo
     * @param items
     */
    public static void calculateItemAmt(SalOrderVo orderVo,List<EntItemVo> items) {
        SlipServiceFactory.createService(orderVo).calculateItemAmt(items);
    }

    /**
     * 入库单商品成本单价
     *
     * @param invInOutWareVo
     * @param itemData
     */
    public static void calculateItemAmt(InvInOutWareVo invInOutWareVo,List<EntItemVo> itemData) {
        SlipServiceFactory.createService(invInOutWareVo).calculateItemAmt(itemData);
    }

    /**
     * 清空折扣 实收金额置为空
     */
    public static void clearDiscount(InvSaleVo invSaleVo) {
        SlipServiceFactory.createService(invSaleVo).clearDiscount();
    }

    /**
     * 清空折扣 实收金额置为空
     */
    public static void clearDiscount(SalOrderVo salOrderVo) {
        SlipServiceFactory.createService(salOrderVo).clearDiscount();
    }

    /**
     * 检测零售数据是否为空
     * @param invSaleVo
     * @param operate 100000:采购      200000:零售
     */
    public static boolean checkSlipData(InvSaleVo invSaleVo,int operate){
        // Each call shows at most one header toast: the first missing field, checked in the order
        // org, date, warehouse, quantity, shows its message and the method returns false. For a
        // missing org, the purchase type names the supplier and any other type names the customer.
        boolean result = false;
        if (invSaleVo.getNodeOrgDesc() == null) {
            if(operate==FunctionCode.PURCHASE_TYPE){
                Toast.makeText(AppContext.getInstance().getAppContext(),"供应商信息不能为空！",
                        Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(AppContext.getInstance().getAppContext(),"客户信息不能为空！",
                        Toast.LENGTH_LONG).show();
            }
        } else if (invSaleVo.getBillDate() == null) {
            Toast.makeText(AppContext.getInstance().getAppContext(),"单据日期不能为空！",
                    Toast.LENGTH_LONG).show();
        } else if (invSaleVo.getWareDesc() == null) {
            Toast.makeText(AppContext.getInstance().getAppContext(),"仓库信息不能为空！",
                    Toast.LENGTH_LONG).show();
        } else if(invSaleVo.getIoQty().compareTo(BigDecimal.ZERO)==0){
            Toast.makeText(AppContext.getInstance().getAppContext(),"商品数量不能为零！",
                    Toast.LENGTH_LONG).show();
        } else {
            // From here the result stays false unless the operate code is sale or purchase and the
            // matching line list is non-empty; those false cases show no toast.
            result=false;
            // Sale slips check detailList, while purchase slips check invTransDetails.
            if(operate==FunctionCode.SALE_TYPE) {
                if (StringUtils.isNotEmpty(invSaleVo.getDetailList()) && invSaleVo.getDetailList().size() > 0) {
                    result = checkItems(invSaleVo.getDetailList());
                }
            }else if(operate==FunctionCode.PURCHASE_TYPE){
                if (StringUtils.isNotEmpty(invSaleVo.getInvTransDetails()) && invSaleVo.getInvTransDetails().size() > 0) {
                    result = checkItems(invSaleVo.getInvTransDetails());
                }
            }
        }
        return result;
    }

    /**
     * 检测零售数据是否为空
     * @param salOrderVo
     * @param operate 100000:采购      200000:零售
     */
    public static boolean checkSlipData(SalOrderVo salOrderVo,int operate){
        // Order slips check org, date and quantity with no warehouse check, and a missing org
        // always gives the customer message.
        boolean result = false;
        if (salOrderVo.getNodeOrgDesc() == null) {
                Toast.makeText(AppContext.getInstance().getAppContext(),"客户信息不能为空！",
                        Toast.LENGTH_LONG).show();
        } else if (salOrderVo.getBillDate() == null) {
            Toast.makeText(AppContext.getInstance().getAppContext(),"单据日期不能为空！",
                    Toast.LENGTH_LONG).show();
        } else if(salOrderVo.getBillQty().compareTo(BigDecimal.ZERO)==0){
            Toast.makeText(AppContext.getInstance().getAppContext(),"商品数量不能为零！",
                    Toast.LENGTH_LONG).show();
        } else {
            result=false;
            // Only the sale type can return true; any other operate code ends false without a
            // toast.
            if(operate==FunctionCode.SALE_TYPE) {
                if (StringUtils.isNotEmpty(salOrderVo.getItemList()) && salOrderVo.getItemList().size() > 0) {
                    result = checkItems(salOrderVo.getItemList());
                }
            }
        }
        return result;
    }

    /**
     * 检测入库单数据是否为空
     * @param invInOutWareVo
     */
    public static boolean checkSlipData(InvInOutWareVo invInOutWareVo){
        boolean result = false;
        if (invInOutWareVo.getWareDesc() == null) {
            Toast.makeText(AppContext.getInstance().getAppContext(),"仓库信息不能为空！",
                    Toast.LENGTH_LONG).show();
        } else if(invInOutWareVo.getIoQty()==0){
            Toast.makeText(AppContext.getInstance().getAppContext(),"商品数量不能为零！",
                    Toast.LENGTH_LONG).show();
        } else {
            // The lines go straight to checkItems with no emptiness check, so an empty list
            // passes, because checkItems starts from true.
            result = checkItems(invInOutWareVo.getInvTransDetails());
        }
        return result;
    }

    /**
     * 检查商品
     * @param entItemVos
     * @return
     */
    public static boolean checkItems(List<EntItemVo> entItemVos){
        // Stays true unless a line has zero quantity or zero price. The loop stops at the first
        // such line, so only one toast is shown however many lines fail.
        boolean result = true;
        for(EntItemVo entItemVo:entItemVos){
            if(entItemVo.getIoQty()==0 || entItemVo.getIoPrice()==0){
                result=false;
                Toast.makeText(AppContext.getInstance().getAppContext(),"商品数量和价格不能为0！",
                        Toast.LENGTH_LONG).show();
                break;
            }
        }
        return result;
    }

    /**
     * 从单据直接获取客户信息
     * @param invSaleVo
     * @return
     */
    public static EntOrgVo getOrgVoFromSlip(InvSaleVo invSaleVo){
       return SlipServiceFactory.createService(invSaleVo).getOrgVoFromSlip();
    }
}
