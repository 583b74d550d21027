/*
 * Declares the Retrofit endpoints for purchasing, covering purchase orders under order/purchase
 * (with purOrder and purOrderPro path variants) and stock slips for purchase receipts under
 * inv/in/purchase and warehouse return-outs under inv/ware/purchaseout. Each method posts a
 * form-encoded request whose single field, jsonData, holds a caller-built JSON string, and the
 * path resolves against the base URL PurchaseService supplies. Replies come as an RxJava
 * Observable of Response: PurOrderVo for order list, query, create and save; InvSaleVo for slip
 * list, create, execute and query; EntItemVo for the item lookup and the two order/sale calls; and
 * String for the rest.
 */
package com.ixdera.xzj.mvp.model.order.purchase;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Several operations exist in two forms that differ only by path. Creation and detail queries each
 * have a purOrder and a purOrderPro version. Execution has purOrderPro/execute (excutePurOrder)
 * and purOrder/execute (excutePurchaseOrder). updateSlip serves both receipt and return-out slips
 * through one inv/ware/invitem/update path. deletePurchaseSlip posts to the same delete path as
 * InOutWareApi.deleteInOutWareSlip, so a change to that server route affects both interfaces.
 * mergeOrders and delOrders post to sales-order paths, while exMergeOrders posts to
 * purOrderPro/executeWithSalOrders and replies with a String.
 */
public interface PurchaseApi {

    /**
     * 采购申请单列表
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrder/list")
    Observable<Response<PurOrderVo>> getPurOrderList(@Field("jsonData") String jsonObject);

    /**
     * 采购申请单明细
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrder/query")
    Observable<Response<PurOrderVo>> queryOrderDetail(@Field("jsonData") String jsonObject);

    /**
     * 采购申请单明细(用于获取详情数据直接是顶部bar rowSource为2)
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrderPro/query")
    Observable<Response<PurOrderVo>> queryOrderDetail2(@Field("jsonData") String jsonObject);

    /**
     * 创建采购申请单
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrderPro/create")
    Observable<Response<PurOrderVo>> createPurOrder(@Field("jsonData") String jsonObject);

    /**
     * 修改采购申请单
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrder/save")
    Observable<Response<PurOrderVo>> editPurchaseOrder(@Field("jsonData") String jsonObject);

    /**
     * 删除采购申请单
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrder/delete")
    Observable<Response<String>> deletePurchaseOrder(@Field("jsonData") String jsonObject);

    /**
     * 采购申请单提交
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrderPro/execute")
    Observable<Response<String>> excutePurOrder(@Field("jsonData") String jsonObject);

    /**
     * 采购申请单完结
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrder/execute")
    Observable<Response<String>> excutePurchaseOrder(@Field("jsonData") String jsonObject);

    /**
     * 采购申请单完结收货
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrder/confirm")
    Observable<Response<String>> confirmReceipt(@Field("jsonData") String jsonObject);

    /**
     * 查询ENT_ITEM
     */
    @FormUrlEncoded
    @POST("ent/item/items/queryItemsByIds")
    Observable<Response<EntItemVo>> queryItemsByIds(@Field("jsonData") String jsonObject);

    /**
     * 采购申请合并销售单
     */
    @FormUrlEncoded
    @POST("order/sale/salOrder/mergeSalOrderToPurOrderDetail")
    Observable<Response<EntItemVo>> mergeOrders(@Field("jsonData") String jsonObject);

    /**
     * 采购申请合并销售单
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrderPro/executeWithSalOrders")
    Observable<Response<String>> exMergeOrders(@Field("jsonData") String jsonObject);

    /**
     * 采购申请提交（销售单完结）
     */
    @FormUrlEncoded
    @POST("order/sale/salOrder/invalid")
    Observable<Response<EntItemVo>> delOrders(@Field("jsonData") String jsonObject);

    /**
     * 采购申请调拨采购修改
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrderPro/saveLocation")
    Observable<Response<String>> saveLocation(@Field("jsonData") String jsonObject);

    /**
     * 创建采购申请单
     */
    @FormUrlEncoded
    @POST("order/purchase/purOrder/create")
    Observable<Response<PurOrderVo>> createPurchaseOrder(@Field("jsonData") String jsonObject);

    /**
     * 采购入库单列表
     */
    @FormUrlEncoded
    @POST("inv/in/purchase/list")
    Observable<Response<InvSaleVo>> getPurchaseSlipList(@Field("jsonData") String jsonObject);

    /**
     * 分仓退货出库单列表
     */
    @FormUrlEncoded
    @POST("inv/ware/purchaseout/list")
    Observable<Response<InvSaleVo>> getPurchaseOutList(@Field("jsonData") String jsonObject);

    /**
     * 创建采购入库单
     */
    @FormUrlEncoded
    @POST("inv/in/purchase/create")
    Observable<Response<InvSaleVo>> createPurchaseSlip(@Field("jsonData") String jsonObject);

    /**
     * 创建分仓退货出库单
     */
    @FormUrlEncoded
    @POST("inv/ware/purchaseout/create")
    Observable<Response<InvSaleVo>> createReturnPurchaseSlip(@Field("jsonData") String jsonObject);

    /**
     * 修改采购入库单，分仓退货出库单
     */
    @FormUrlEncoded
    @POST("inv/ware/invitem/update")
    Observable<Response<String>> updateSlip(@Field("jsonData") String jsonObject);

    /**
     * 删除采购入库单
     */
    @FormUrlEncoded
    @POST("inv/ware/invitem/delete")
    Observable<Response<String>> deletePurchaseSlip(@Field("jsonData") String jsonObject);

    /**
     * 审核采购入库单
     */
    @FormUrlEncoded
    @POST("inv/in/purchase/purchasestock")
    Observable<Response<InvSaleVo>> executePurchaseSlip(@Field("jsonData") String jsonObject);

    /**
     * 审核分仓退货出库单
     */
    @FormUrlEncoded
    @POST("inv/ware/purchaseout/createstock")
    Observable<Response<InvSaleVo>> executeReturnPurchaseSlip(@Field("jsonData") String jsonObject);

    /**
     * 查询采购入库单详情
     */
    @FormUrlEncoded
    @POST("inv/in/purchase/query")
    Observable<Response<InvSaleVo>> queryPurchaseSlipDetail(@Field("jsonData") String jsonObject);


    /**
     * 查询分仓退货出库单详情
     */
    @FormUrlEncoded
    @POST("inv/ware/purchaseout/query")
    Observable<Response<InvSaleVo>> queryReturnSlipDetail(@Field("jsonData") String jsonObject);

}
