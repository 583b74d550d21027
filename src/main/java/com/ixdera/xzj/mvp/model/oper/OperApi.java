/*
 * Declares the Retrofit endpoint that posts a form field named jsonData and returns the source
 * dictionary list as an rx Observable of Response.
 */
package com.ixdera.xzj.mvp.model.oper;

import com.ixdera.datamanager.db.entry.DictionaryVo;
import com.ixdera.net.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OperApi {

    /**
     * 问客来源的列表
     */
    @FormUrlEncoded
    @POST("oper/businessDictionary/list")
    Observable<Response<DictionaryVo>> getCusSourceList(@Field("jsonData") String jsonData);

}
