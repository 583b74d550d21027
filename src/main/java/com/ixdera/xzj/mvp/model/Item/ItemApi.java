/*
 * Declares the Retrofit endpoints for goods, process items, item sets, units, item types, customer
 * price levels and favourites, which ItemService.createRESTApi turns into a live client. Every
 * method is a form-encoded POST with a single jsonData field holding the caller's serialized
 * request. Every method returns an RxJava Observable of the shared Response wrapper. Queries are
 * typed to the value object the reply is parsed into, while most create, update and delete calls
 * read the reply as a plain String. Paths are relative and resolve against the base URL of the
 * Retrofit instance that builds the proxy.
 */
package com.ixdera.xzj.mvp.model.Item;

import com.ixdera.datamanager.db.entry.EntItemUnitVo;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Item.EntPitem;
import com.ixdera.datamanager.db.entry.Item.EntPitemProcessVo;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.datamanager.db.entry.PItemAndSpec;
import com.ixdera.datamanager.db.entry.ResObj;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.net.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ItemApi {


    /**
     * 获取商品列表
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/items/vendoritemlist")
    Observable<Response<EntItemVo>> getItems(@Field("jsonData") String jsonData);

    /**
     * The reply is parsed as EntPitemProcessVo, the same type that editPItem and createPItem
     * return.
     */
    @FormUrlEncoded
    @POST("ent/item/pitem/queryWithItems")
    Observable<Response<EntPitemProcessVo>> queryPItemInfo(@Field("jsonData") String json);


    /**
     * Unlike most update calls here, the reply is parsed into EntPitemProcessVo rather than a
     * String.
     */
    @FormUrlEncoded
    @POST("ent/item/process/updateWithItems")
    Observable<Response<EntPitemProcessVo>> editPItem(@Field("jsonData") String json);


    /**
     * Creation also returns EntPitemProcessVo, so the caller gets a typed object back instead of a
     * String.
     */
    @FormUrlEncoded
    @POST("ent/item/process/create")
    Observable<Response<EntPitemProcessVo>> createPItem(@Field("jsonData") String json);

    /**
     * The list and detail calls for item sets both parse into EntItemSetVo; they differ only in
     * path and in what jsonData carries.
     */
    @FormUrlEncoded
    @POST("ent/item/set/list")
    Observable<Response<EntItemSetVo>> getGroupItems(@Field("jsonData") String json);


    @FormUrlEncoded
    @POST("ent/item/set/query")
    Observable<Response<EntItemSetVo>> getGroupDetail(@Field("jsonData") String json);


    /**
     * Unit listing is the only unit call typed to EntItemUnitVo; the unit create, batch create,
     * update and delete calls return String.
     */
    @FormUrlEncoded
    @POST("ent/item/unit/list")
    Observable<Response<EntItemUnitVo>> netForUnitList(@Field("jsonData") String json);

    /**
     * 价格套餐
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("sal/vip/level/list")
    Observable<Response<SalLevelVo>> getCusLevelList(@Field("jsonData") String jsonData);


    /**
     * 修改等级
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("sal/vip/level/update")
    Observable<Response<String>> editCusLevel(@Field("jsonData") String jsonData);


    /**
     * 删除等级
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("sal/vip/level/delete")
    Observable<Response<String>> deleteCusLev(@Field("jsonData") String jsonData);

    /**
     * 创建客户级别
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("sal/vip/level/create")
    Observable<Response<String>> createCusLevel(@Field("jsonData") String jsonData);

    /**
     * This is the only endpoint whose reply is parsed into ResObj.
     */
    @FormUrlEncoded
    @POST("ent/item/items/isRepeat")
    Observable<Response<ResObj>> checkNameRepeat(@Field("jsonData") String json);


    /**
     * Posts to the items update path rather than the pitem or process paths; the reply is read as
     * a String.
     */
    @FormUrlEncoded
    @POST("ent/item/items/update")
    Observable<Response<String>> updateSubItem(@Field("jsonData") String json);

    /**
     * 更新单位名称
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/unit/update")
    Observable<Response<String>> updataUnit(@Field("jsonData") String jsonData);

    /**
     * 删除单位
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/unit/delete")
    Observable<Response<String>> deleteUnit(@Field("jsonData") String jsonData);


    /**
     * 新增商品分类
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/itemType/create")
    Observable<Response<String>> createItemType(@Field("jsonData") String jsonData);

    /**
     * 更新商品分类
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/itemType/update")
    Observable<Response<String>> updateItemType(@Field("jsonData") String jsonData);

    /**
     * 获取商品分类的列表
     *
     * @param json
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/itemType/list")
    Observable<Response<ItemType>> getItemTypeList(@Field("jsonData") String json);

    /**
     * 删除商品分类信息
     *
     * @param json
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/itemType/delete")
    Observable<Response<String>> deleteItemType(@Field("jsonData") String json);

    /**
     * Posts to the same path as selectForItemList with the same reply type, so both issue
     * identical requests for identical jsonData.
     */
    @FormUrlEncoded
    @POST("ent/item/items/list")
    Observable<Response<EntItemVo>> getCusItems(@Field("jsonData") String json);


    /**
     * 处理能不能增加多规格
     *
     * @param json
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/pitem/isable")
    Observable<Response<String>> isableItems(@Field("jsonData") String json);


    /**
     * getItemSpec2 posts to this same path but parses the reply as EntPitem, so the method chosen
     * decides which type the body is read into.
     */
    @FormUrlEncoded
    @POST("ent/item/items/queryspec")
    Observable<Response<PItemAndSpec>> getItemSpec(@Field("jsonData") String json);

    @FormUrlEncoded
    @POST("ent/item/items/queryspec")
    Observable<Response<EntPitem>> getItemSpec2(@Field("jsonData") String json);

    /**
     * Uses the vendorOnsaleItems path, which is distinct from the vendoritemlist path of getItems,
     * though both parse into EntItemVo.
     */
    @FormUrlEncoded
    @POST("ent/item/items/vendorOnsaleItems")
    Observable<Response<EntItemVo>> getOrderChildItems(@Field("jsonData") String json);


    /**
     * 添加商品单位数据
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/unit/create")
    Observable<Response<String>> newUnit(@Field("jsonData") String jsonData);

    /**
     * 添加商品单位数据 批量
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/item/unit/createBatch")
    Observable<Response<String>> newBatchUnit(@Field("jsonData") String jsonData);


    /**
     * Same path and reply type as getCusItems.
     */
    @FormUrlEncoded
    @POST("ent/item/items/list")
    Observable<Response<EntItemVo>> selectForItemList(@Field("jsonData") String json);


    /**
     * Favourite add, delete and update return String, while the favourite list parses into
     * EntItemVo like the other item lists.
     */
    @FormUrlEncoded
    @POST("ent/item/items/favoriteItemAdd")
    Observable<Response<String>> addItemFavorite(@Field("jsonData") String json);


    @FormUrlEncoded
    @POST("ent/item/items/favoriteItemList")
    Observable<Response<EntItemVo>> getFavItemList(@Field("jsonData") String json);

    @FormUrlEncoded
    @POST("ent/item/items/favoriteItemDelete")
    Observable<Response<String>> removeItemFavorite(@Field("jsonData") String json);

    @FormUrlEncoded
    @POST("ent/item/items/favoriteItemUpdate")
    Observable<Response<String>> setFavItemAlas(@Field("jsonData") String json);


}
