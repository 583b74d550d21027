package com.ixdera.xzj.mvp.model.login;

import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.mvp.model.update.UpdateBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * mvp服务端接口
 */

public interface LoginApi {

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("user/pwdLogin")
    Observable<Response<PlaUserVo>> pwdLogin(@Field("jsonData") String jsonData);

    /**
     * 短信登录
     */
    @FormUrlEncoded
    @POST("user/smsLogin")
    Observable<Response<PlaUserVo>> smsLogin(@Field("jsonData") String jsonData);

    /**
     * 短信验证码发送
     */
    @FormUrlEncoded
    @POST("sms/sendValidateCode")
    Observable<Response<String>> sendValidateCode(@Field("jsonData") String jsonData);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/regist")
    Observable<Response<PlaUserVo>> regist(@Field("jsonData") String jsonData);

    /**
     * 获取自己资料(登录成功用这个接口回去PlaUserVo实体)
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("user/info")
    Observable<Response<PlaUserVo>> netSelectUser();
    /**
     * 获取自己资料
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("user/info")
    Observable<Response<String>> info();
    /**
     * 登出
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("user/sysLogout")
    Observable<Response<String>> logOut();

    /**
     * 更新昵称
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<Response<String>> updataName(@Field("jsonData") String jsonData);
    /**
     * 修改个人资料
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<Response<String>> updataMyProfile(@Field("jsonData") String jsonData);

    /**
     * 版本更新检测
     */
    @FormUrlEncoded
    @POST("sys/soft/get")
    Observable<Response<UpdateBean>> update(@Field("softType") String softType);

    /**
     * 验证原手机号
     */
    @FormUrlEncoded
    @POST("sms/valiMobileCode")
    Observable<Response<String>> valiMobileCode(@Field("jsonData") String jsonData);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("user/valiMobile")
    Observable<Response<String>> valiMobile(@Field("jsonData") String jsonData);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/reSetPwd")
    Observable<Response<String>> updatePwd(@Field("jsonData") String jsonData);
}
