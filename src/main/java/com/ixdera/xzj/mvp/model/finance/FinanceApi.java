package com.ixdera.xzj.mvp.model.finance;

import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.net.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 日出入的mvp服务端接口
 */

public interface FinanceApi {

    /**
     * 获取日出入类型列表
     */
    @FormUrlEncoded
    @POST("ent/enterprise/rdstype/list")
    Observable<Response<BillsType>> getRdsTypeList(@Field("jsonData") String jsonData);

    /**
     * 新增日出入类型
     */
    @FormUrlEncoded
    @POST("ent/enterprise/rdstype/create")
    Observable<Response<BillsType>> addRdsType(@Field("jsonData") String jsonData);

    /**
     * 修改日出入类型
     */
    @FormUrlEncoded
    @POST("ent/enterprise/rdstype/update")
    Observable<Response<BillsType>> updateRdsType(@Field("jsonData") String jsonData);

    /**
     * 创建日出入
     */
    @FormUrlEncoded
    @POST("inv/account/accountrds/create")
    Observable<Response<String>> createAccountRds(@Field("jsonData") String jsonData);

    /**
     *日出入列表
     */
    @FormUrlEncoded
    @POST("inv/account/accountrds/list")
    Observable<Response<BillsDetail>> getAccountRds(@Field("jsonData") String jsonData);

    /**
     * 关联收付列表
     */
    @FormUrlEncoded
    @POST("inv/account/accountrds/listforrans")
    Observable<Response<BillsDetail>> getRefBills(@Field("jsonData") String jsonData);
}
