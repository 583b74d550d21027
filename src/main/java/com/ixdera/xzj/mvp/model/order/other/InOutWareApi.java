/*
 * Declares the Retrofit endpoints for moving goods into and out of a warehouse: listing, querying,
 * creating, saving, executing and deleting in-slips and out-slips, plus looking up the default
 * warehouse. Each method sends a form-encoded POST whose only field, jsonData, carries a JSON
 * string the caller builds. Its path is resolved against the base URL of the Retrofit instance
 * that created the proxy, which InOutWareService supplies. Every call yields an RxJava Observable
 * of Response wrapping the reply type.
 */
package com.ixdera.xzj.mvp.model.order.other;

import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.net.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * In-slip calls use paths under inv/ware/initem and out-slip calls use paths under
 * inv/ware/itemout, while one delete path serves both kinds. That delete path is the same one
 * PurchaseApi.deletePurchaseSlip posts to. getDefaultWare alone replies with InvWareVo, and its
 * path matches SaleApi.getDefaultWare.
 */
public interface InOutWareApi {

    /**
     * 获取调入调出仓单列表
     */
    @FormUrlEncoded
    @POST("inv/ware/initem/list")
    Observable<Response<InvInOutWareVo>> selectWareWarrant(@Field("jsonData") String jsonObject);


    /**
     * 获取调入调出商品
     */
    @FormUrlEncoded
    @POST("inv/ware/initem/query")
    Observable<Response<InvInOutWareVo>> getInWareItems(@Field("jsonData") String jsonData);

    /**
     * 获取默认仓库
     */
    @FormUrlEncoded
    @POST("inv/item/invware/listdefault")
    Observable<Response<InvWareVo>> getDefaultWare(@Field("jsonData") String jsonObject);

    /**
     * 获取出借出商品
     */
    @FormUrlEncoded
    @POST("inv/ware/itemout/query")
    Observable<Response<InvInOutWareVo>> getOutWareItems(@Field("jsonData") String jsonData);

    /**
     * 创建借入单
     */
    @FormUrlEncoded
    @POST("inv/ware/initem/create")
    Observable<Response<InvInOutWareVo>> createInWareSlip(@Field("jsonData") String jsonData);

    /**
     * 创建借出单
     */
    @FormUrlEncoded
    @POST("inv/ware/itemout/create")
    Observable<Response<InvInOutWareVo>> createOutWareSlip(@Field("jsonData") String jsonData);

    /**
     * 修改借入单
     */
    @FormUrlEncoded
    @POST("inv/ware/initem/save")
    Observable<Response<InvInOutWareVo>> updateInWareSlip(@Field("jsonData") String jsonData);

    /**
     * 修改借出单
     */
    @FormUrlEncoded
    @POST("inv/ware/itemout/save")
    Observable<Response<InvInOutWareVo>> updateOutWareSlip(@Field("jsonData") String jsonData);

    /**
     * 审核借入单
     */
    @FormUrlEncoded
    @POST("inv/ware/initem/insertStock")
    Observable<Response<InvInOutWareVo>> executeInWareSlip(@Field("jsonData") String jsonData);

    /**
     * 审核借出单
     */
    @FormUrlEncoded
    @POST("inv/ware/itemout/createStock")
    Observable<Response<InvInOutWareVo>> executeOutWareSlip(@Field("jsonData") String jsonData);


    /**
     * 删除借入借出单
     */
    @FormUrlEncoded
    @POST("inv/ware/invitem/delete")
    Observable<Response<InvInOutWareVo>> deleteInOutWareSlip(@Field("jsonData") String jsonData);


    /**
     * 调货单备出借出列表
     */
    @FormUrlEncoded
    @POST("inv/ware/itemout/list")
    Observable<Response<InvInOutWareVo>> selectPutOutList(@Field("jsonData") String jsonData);
}
