package com.ixdera.xzj.mvp.model.order.sale;

import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.net.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @ClassName: SaleApi
 * @Description: 商品销售相关
 */
public interface SaleApi {

    /**
     * 销售费单列表
     */
    @FormUrlEncoded
    @POST("inv/ware/sale/list")
    Observable<Response<InvSaleVo>> requestSlipList(@Field("jsonData") String jsonObject);

    /**
     * 查询收货地址,订货方式等
     */
    @FormUrlEncoded
    @POST("ent/enterprise/vendor/queryCusType")
    Observable<Response<EntOrgVo>> queryCusType(@Field("jsonData") String jsonObject);

    /**
     * 查询配送方式
     */
    @POST("ent/dict/dataDictionary/listDelivery")
    Observable<Response<DictVo>> getDeliveryType();


    /**
     * 查询ent_item表，商品属性
     */
    @FormUrlEncoded
    @POST("ent/item/items/list")
    Observable<Response<EntItemVo>> selectForItemList(@Field("jsonData") String jsonObject, @Field("rows") String row, @Field("page") String page);

    /**
     * 创建销售单
     */
    @FormUrlEncoded
    @POST("inv/ware/sale/createout")
    Observable<Response<InvSaleVo>> createSaleSlip(@Field("jsonData") String jsonObject);

    /**
     * 创建销售退货单
     */
    @FormUrlEncoded
    @POST("inv/ware/sale/createin")
    Observable<Response<InvSaleVo>> createReturnSlip(@Field("jsonData") String jsonObject);

    /**
     * 销售单查询
     */
    @FormUrlEncoded
    @POST("inv/ware/sale/query")
    Observable<Response<InvSaleVo>> requestSlipDetail(@Field("jsonData") String jsonObject);

    /**
     * 商品库存查询
     */
    @FormUrlEncoded
    @POST("inv/ware/stock/list")
    Observable<Response<EntItemVo>> queryWareItemList(@Field("jsonData") String jsonObject);

    /**
     * 销售单保存
     */
    @FormUrlEncoded
    @POST("inv/ware/sale/save")
    Observable<Response<String>> updateSaleSlip(@Field("jsonData") String jsonObject);

    /**
     * 销售单删除
     */
    @FormUrlEncoded
    @POST("inv/ware/sale/delete")
    Observable<Response<String>> deleteSaleSlip(@Field("jsonData") String jsonObject);

    /**
     * 销售单执行
     */
    @FormUrlEncoded
    @POST("inv/ware/sale/executesale")
    Observable<Response<InvSaleVo>> executeSale(@Field("jsonData") String jsonObject);

    /**
     * 销售单列表查询
     */
    @FormUrlEncoded
    @POST("order/sale/salOrder/list")
    Observable<Response<SalOrderVo>> getSaleOrders(@Field("jsonData") String jsonObject);

    /**
     * 创建销售单
     */
    @FormUrlEncoded
    @POST("order/sale/salOrder/create")
    Observable<Response<SalOrderVo>> saveSaleOrder(@Field("jsonData") String jsonObject);

    /**
     * 查询销售单详情
     */
    @FormUrlEncoded
    @POST("order/sale/salOrder/query")
    Observable<Response<SalOrderVo>> querySaleOrder(@Field("jsonData") String jsonObject);

    /**
     * 删除销售单
     */
    @FormUrlEncoded
    @POST("order/sale/salOrder/delete")
    Observable<Response<String>> delSaleOrder(@Field("jsonData") String jsonObject);

    /**
     * 修改销售单
     */
    @FormUrlEncoded
    @POST("order/sale/salOrder/save")
    Observable<Response<String>> edtSaleOrder(@Field("jsonData") String jsonObject);

    /**
     * 销售单执行
     */
    @FormUrlEncoded
    @POST("order/sale/salOrder/execute")
    Observable<Response<InvSaleVo>> executeLocalSaleOrder(@Field("jsonData") String jsonObject);

    /**
     * 获取客户等级列表
     */
    @FormUrlEncoded
    @POST("sal/vip/level/list")
    Observable<Response<SalLevelVo>> getCusLevelList(@Field("jsonData") String jsonData);

    /**
     * 获取建议价格
     */
    @FormUrlEncoded
    @POST("sal/vip/latePrice/list")
    Observable<Response<SalLevelVo>> getAdvicePrice(@Field("jsonData") String jsonData);

    /**
     * 删除客户等级
     */
    @FormUrlEncoded
    @POST("sal/vip/level/delete")
    Observable<Response<String>> deleteCusLev(@Field("jsonData") String jsonData);


    /**
     * 修改客户等级
     */
    @FormUrlEncoded
    @POST("sal/vip/level/update")
    Observable<Response<String>> editCusLevel(@Field("jsonData") String jsonData);

    /**
     * 创建客户等级
     */
    @FormUrlEncoded
    @POST("sal/vip/level/create")
    Observable<Response<String>> createCusLevel(@Field("jsonData") String jsonData);
    
    /**
     * 获取默认仓库
     */
    @FormUrlEncoded
    @POST("inv/item/invware/listdefault")
    Observable<Response<InvWareVo>> getDefaultWare(@Field("jsonData") String jsonObject);

    /**
     * 根据商品获取商品销售列表
     */
    @FormUrlEncoded
    @POST("inv/ware/sale/listBill")
    Observable<Response<InvSaleVo>> listBill(@Field("jsonData") String jsonData);
    
    /**
     * 根据商品获取最后一次的销售价格
     */
    @FormUrlEncoded
    @POST("sal/vip/latePrice/listLatePrice")
    Observable<Response<SalLevelVo>> getLastSalePrice(@Field("jsonData") String jsonData);
}
