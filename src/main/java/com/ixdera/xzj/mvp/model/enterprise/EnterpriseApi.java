/*
 * Declares the Retrofit endpoints of the enterprise service, covering companies, staff, roles,
 * departments, areas, invitations, distribution centres, warehouses, delivery addresses and
 * customer or supplier links. Every method except getType is a form-encoded POST whose single
 * field, always named jsonData, carries a JSON string built by the caller, and each returns an
 * RxJava Observable of Response wrapping a typed payload. Implementations come from
 * EnterpriseService.createRESTApi, which resolves each path against that service's base URL. Paths
 * that start with "/", as in undistributedMemberList, addOrg and selectWareHouse, resolve from the
 * host root, while the rest are appended to the base URL's own path.
 */
package com.ixdera.xzj.mvp.model.enterprise;

import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.EntAreaVo;
import com.ixdera.datamanager.db.entry.EnterPriceForMe;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.datamanager.db.entry.entprise.EntDistributorVo;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrg;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.entprise.EntRoleVo;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.net.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EnterpriseApi {
    /**
     * 创建企业
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/enterprises/create")
    Observable<Response<EntEnterpriseVo>> createEnterprise(@Field("jsonData") String jsonData);

    /**
     * 企业信息修改
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/enterprises/update")
    Observable<Response<EntEnterpriseVo>> updateEnterprise(@Field("jsonData") String jsonData);

    /**
     * 企业信息查询
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/enterprises/query")
    Observable<Response<EntEnterpriseVo>> entInfo(@Field("jsonData") String jsonData);


    /**
     * 企业列表
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/enterprises/list")
    Observable<Response<EnterPriceForMe>> entList(@Field("jsonData") String jsonData);

    /**
     * 分页显示员工列表
     */
    @FormUrlEncoded
    @POST("ent/auth/user/list")
    Observable<Response<EntUserVo>> entMemberList(@Field("jsonData") String jsonData);

    /**
     * 修改员工信息
     */
    @FormUrlEncoded
    @POST("ent/auth/user/update")
    Observable<Response<String>> editMember(@Field("jsonData") String jsonData);


    /**
     * 创建员工
     */
    @FormUrlEncoded
    @POST("ent/auth/user/create")
    Observable<Response<String>> createMember(@Field("jsonData") String jsonData);


    /**
     * 删除员工
     */
    @FormUrlEncoded
    @POST("ent/auth/user/delete")
    Observable<Response<String>> deleteMember(@Field("jsonData") String jsonData);

    /**
     * 员工角色列表
     */
    @FormUrlEncoded
    @POST("ent/auth/role/list")
    Observable<Response<EntRoleVo>> getRoleList(@Field("jsonData") String jsonData);


    /**
     * 获取未分配员工列表
     */
    @FormUrlEncoded
    @POST("/ent/auth/user/listfornullorg")
    Observable<Response<EntUserVo>> undistributedMemberList(@Field("jsonData") String jsonData);

    /**
     * 创建部门
     */
    @FormUrlEncoded
    @POST("/ent/enterprise/org/create")
    Observable<Response<String>> addOrg(@Field("jsonData") String jsonData);

    /**
     * 部门列表
     */
    @FormUrlEncoded
    @POST("ent/enterprise/org/list")
    Observable<Response<EntOrg>> orgList(@Field("jsonData") String jsonData);

    /**
     * 修改部门名称
     */
    @FormUrlEncoded
    @POST("ent/enterprise/org/update")
    Observable<Response<String>> updateOrg(@Field("jsonData") String jsonData);

    /**
     * 删除部门
     */
    @FormUrlEncoded
    @POST("ent/enterprise/org/delete")
    Observable<Response<String>> deleteOrg(@Field("jsonData") String jsonData);

    /**
     * 查询省级下所有市区
     */
    @FormUrlEncoded
    @POST("sys/area/sysarea/listChildren")
    Observable<Response<EntAreaVo>> getCityArea(@Field("jsonData") String jsonData);

    /**
     * 获取省级名单
     */
    @FormUrlEncoded
    @POST("sys/area/sysarea/listParent")
    Observable<Response<EntAreaVo>> getProvince(@Field("jsonData") String jsonData);

    /**
     * 获取待处理的企业邀请信息
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/invite/user/search")
    Observable<Response<PlaUserInviteVo>> getInviteList(@Field("jsonData") String jsonData);

    /**
     * 用户处理邀请信息
     */
    @FormUrlEncoded
    @POST("ent/invite/user/process")
    Observable<Response<String>> processInviteMsg(@Field("jsonData") String jsonData);

    /**
     * 发送邀请信息
     */
    @FormUrlEncoded
    @POST("ent/invite/user/send")
    Observable<Response<String>> inviteMember(@Field("jsonData") String jsonData);

    /**
     * 配送中心
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/distributor/list")
    Observable<Response<EntDistributorVo>> distributorList(@Field("jsonData") String jsonData);

    /**
     * 创建配送中心
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/distributor/createDistributor")
    Observable<Response<EntDistributorVo>> createDistributor(@Field("jsonData") String jsonData);


    /**
     * 编辑配送中心
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/distributor/updateDistributor")
    Observable<Response<EntDistributorVo>> editDistributor(@Field("jsonData") String jsonData);

    /**
     * 仓库模块
     */
    @FormUrlEncoded
    @POST("/inv/item/invware/list")
    Observable<Response<InvWareVo>> selectWareHouse(@Field("jsonData") String jsonData);

    /**
     * 新建仓库
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("inv/item/invware/create")
    Observable<Response<String>> newWare(@Field("jsonData") String jsonData);


    /**
     * 修改仓库
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("inv/item/invware/update")
    Observable<Response<String>> updataWare(@Field("jsonData") String jsonData);

    /**
     * 删除仓库
     *
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("inv/item/invware/delete")
    Observable<Response<String>> deleteWare(@Field("jsonData") String jsonData);

    /**
     * 发送客户绑定信息
     * @param jsondata
     * @return
     */
    @Deprecated
    @FormUrlEncoded
    @POST("ent/enterprise/InviteCusVen/sendCus")
    Observable<Response<String>> sendCusBindMsg(@Field("jsonData") String jsondata);

    @Deprecated
    @FormUrlEncoded
    @POST("ent/enterprise/InviteCusVen/sendVen")
    Observable<Response<String>> sendVenBindMsg(@Field("jsonData") String jsondata);

    @FormUrlEncoded
    @POST("ent/enterprise/InviteCusVen/confirmCus")
    Observable<Response<String>> acceptCusInvite(@Field("jsonData") String jsondata);

    /**
     * Supplier counterpart of acceptCusInvite, posting to InviteCusVen/confirmVen. acceptFin1 uses
     * the same path with a lowercase i and an EntOrgVo result, so it differs from this method in
     * the same two ways that acceptFin differs from acceptCusInvite.
     */
    @FormUrlEncoded
    @POST("ent/enterprise/InviteCusVen/confirmVen")
    Observable<Response<String>> acceptVenInvite(@Field("jsonData") String jsondata);

    /**
     * Searches customer and supplier bind invitations under InviteCusVen. The result type,
     * PlaUserInviteVo, is the same one getInviteList uses for company invitations from
     * ent/invite/user/search, so both paths are parsed into the same shape.
     */
    @FormUrlEncoded
    @POST("ent/enterprise/InviteCusVen/search")
    Observable<Response<PlaUserInviteVo>> getInviteBindList(@Field("jsonData") String jsondata);


    /**
     * 获取收货地址列表
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/deliveryAddress/list")
    Observable<Response<EntAddressVo>> adsList(@Field("jsonData") String jsonData);


    /**
     * 删除收货地址
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/deliveryAddress/delete")
    Observable<Response<EntAddressVo>>delAds(@Field("jsonData") String jsonData);

    /**
     * 编辑收货地址
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/deliveryAddress/update")
    Observable<Response<EntAddressVo>> editAds(@Field("jsonData") String jsonData);

    /**
     * 默认配送地址
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/deliveryAddress/queryDefault")
    Observable<Response<EntAddressVo>> getAds(@Field("jsonData") String jsonData);
    
    
    /**
     * 添加收货地址
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/deliveryAddress/create")
    Observable<Response<EntAddressVo>>addAds(@Field("jsonData") String jsonData);
    /**
     * 查询所有有起依赖关系的 customer
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/vendor/queryCus")
    Observable<Response<EntOrgVo>> customerList(@Field("jsonData") String jsonData);

    /**
     * 查询所有有起依赖关系的 supplier
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/vendor/queryVen")
    Observable<Response<EntOrgVo>> supplierList(@Field("jsonData") String jsonData);


    /**
     * 查询所有有起依赖关系的 customer
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/vendor/queryCusOn")
    Observable<Response<EntOrgVo>> customerList2(@Field("jsonData") String jsonData);

    /**
     * 查询所有有起依赖关系的 supplier
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/vendor/queryVenOn")
    Observable<Response<EntOrgVo>>supplierList2(@Field("jsonData") String jsonData);


    /**
     * 查询所有有起依赖关系的 sale customer
     * @param jsonData
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/vendor/customerSalesListSorted")
    Observable<Response<EntOrgVo>>saleCustomerList(@Field("jsonData") String jsonData);
    /**
     * 获取所有企业名单
     * @param jsondata
     * @return
     */
    @FormUrlEncoded
    @POST("ent/enterprise/InviteCusVen/processCus")
    Observable<Response<EntEnterpriseVo>> getAllEntCus(@Field("jsonData")String jsondata);

    /**
     * Supplier counterpart of getAllEntCus, posting to InviteCusVen/processVen. getEntList1 posts
     * to inviteCusVen/processVen, which differs only in the case of the i, and also parses
     * EntEnterpriseVo. getAllEntCus and getEntList pair up the same way on processCus.
     */
    @FormUrlEncoded
    @POST("ent/enterprise/InviteCusVen/processVen")
    Observable<Response<EntEnterpriseVo>>getAllEntVen(@Field("jsonData")String jsondata);



    /**
     * 个人客户不需要验证
     */

    @FormUrlEncoded
    @POST("ent/enterprise/preVendor/batchImport")
    Observable<Response<String>> importFromContat(@Field("jsonData") String jsonData);

    /**
     * 企业绑定 需要验证 从通讯录
     */
    @FormUrlEncoded
    @POST("ent/enterprise/inviteCusVen/sendSms")
    Observable<Response<String>> sendCusVenBindMsg(@Field("jsonData") String jsonData);


    /**
     * 进货上  提交新增的企业关系
     */
    @FormUrlEncoded
    @POST("ent/enterprise/preVendor/createVenCus")
    Observable<Response<String>> addVenCus(@Field("jsonData") String jsonData);

    /**
     * 销售上  提交新增的上游客户
     */
    @FormUrlEncoded
    @POST("ent/enterprise/preVendor/createCus")
    Observable<Response<String>> addCustomer(@Field("jsonData") String jsonData);

    /**
     * 销售上  编辑上游客户
     */
    @FormUrlEncoded
    @POST("ent/enterprise/preVendor/updateCus")
    Observable<Response<String>> editCustomer(@Field("jsonData") String jsonData);

    /**
     * 进货上  提交新增的上游供应商
     */
    @FormUrlEncoded
    @POST("ent/enterprise/preVendor/createVen")
    Observable<Response<String>> addSupplier(@Field("jsonData") String jsonData);

    /**
     *  进货上  提交编辑的上游供应商
     */
    @FormUrlEncoded
    @POST("ent/enterprise/preVendor/updateVen")
    Observable<Response<String>> editSupplier(@Field("jsonData") String jsonData);

    /**
     * 客户上  验证邀请码
     */
    @FormUrlEncoded
    @POST("ent/enterprise/preVendor/barCodeInvite")
    Observable<Response<String>> bindFromScan(@Field("jsonData") String jsonData);

    /**
     * 获取开放平台apikey 和secret
     */
    @FormUrlEncoded
    @POST("sOpenApi/thirdparty/access/queryByEnt")
    Observable<Response<EntOrgVo>> getVenOpenApiInfo(@Field("jsonData") String jsonData);

    /**
     * 通过组织去拿企业信息
     */
    @FormUrlEncoded
    @POST("ent/enterprise/inviteCusVen/processCusOrg")
    Observable<Response<EntOrgVo>> getOrgList(@Field("jsonData") String jsonData);

    /**
     * 通过组织去拿企业信息
     */
    @FormUrlEncoded
    @POST("ent/enterprise/inviteCusVen/processVenOrg")
    Observable<Response<EntOrgVo>> getOrgList1(@Field("jsonData") String jsonData);

    /**
     * 确认进货或销售关系
     */
    @FormUrlEncoded
    @POST("ent/enterprise/inviteCusVen/confirmCus")
    Observable<Response<EntOrgVo>> acceptFin(@Field("jsonData") String jsonData);


    /**
     * 确认进货或销售关系
     */
    @FormUrlEncoded
    @POST("ent/enterprise/inviteCusVen/confirmVen")
    Observable<Response<EntOrgVo>> acceptFin1(@Field("jsonData") String jsonData);

    /**
     * 自动关联企业
     */
    @FormUrlEncoded
    @POST("ent/enterprise/inviteCusVen/confirmAuto")
    Observable<Response<String>> acceptFin2(@Field("jsonData") String jsonData);

    /**
     * 拿客户企业
     */
    @FormUrlEncoded
    @POST("ent/enterprise/inviteCusVen/processCus")
    Observable<Response<EntEnterpriseVo>> getEntList(@Field("jsonData") String jsonData);

    /**
     * 拿供应商企业
     */
    @FormUrlEncoded
    @POST("ent/enterprise/inviteCusVen/processVen")
    Observable<Response<EntEnterpriseVo>>getEntList1(@Field("jsonData") String jsonData);

    /**
     * 获取配送类型列表
     */
    @POST("ent/dict/dataDictionary/listDelivery")
    Observable<Response<DictVo>> getType();

}
