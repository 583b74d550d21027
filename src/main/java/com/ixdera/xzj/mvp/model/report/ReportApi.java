/*
 * Retrofit endpoint: a form-encoded POST sends a JSON string in the jsonData field and emits the
 * wrapped IndexData as an Rx Observable.
 */
package com.ixdera.xzj.mvp.model.report;

import com.ixdera.net.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ReportApi {
    @FormUrlEncoded
    @POST("inv/report/business/querybytime")
    Observable<Response<IndexData>> getIndexData(@Field("jsonData") String jsonData);
}
