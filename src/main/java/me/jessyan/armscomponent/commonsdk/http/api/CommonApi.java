/*
 * Declares the shared server endpoints: upload-token retrieval, verification code, registration
 * conditions, call preparation, password check, avatar upload and update check. Every call is a
 * POST whose route is fixed in its query string, and each returns an RxJava Observable of
 * BaseResponse, typed with the result entity where the server sends one. Form-encoded methods send
 * their @Field values as a url-encoded body, while uploadAvatar takes a prebuilt multipart
 * RequestBody. CommonModel builds the arguments and invokes these.
 */
package me.jessyan.armscomponent.commonsdk.http.api;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.entity.CallApplyInfo;
import me.jessyan.armscomponent.commonsdk.entity.TargetConditionsInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation at runtime from these annotations, and no request is sent
 * until the returned Observable is subscribed.
 */
public interface CommonApi {
    /**
     * 获取七牛Token
     */
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.qiniuyun")
    Observable<BaseResponse<String>> getQiniuToken();

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=account.verifycode")
    Observable<BaseResponse> sendVerifyCode(
            @Field("mobile") String mobile
            , @Field("temp") String temp);


    /**
     * 获取下一步注册需要满足的条件
     */
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.account.register_next_msg")
    Observable<BaseResponse<TargetConditionsInfo>> getRegisterConditions();

    /**
     * 请求通话支持
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.prepare")
    Observable<BaseResponse<CallApplyInfo>> prepareCall(@Field("hx_id") String hxId, @Field("type") int type);

    /**
     * 登录密码验证
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.updpwd.checkpwd")
    Observable<BaseResponse> checkPassword(@Field("pwd") String password);

    /**
     * 头像上传
     */
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=util.uploader")
    Observable<BaseResponse<String>> uploadAvatar(@Body RequestBody requestBody);

    /**
     * 检查更新
     * */
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.appUpdate")
    Observable<BaseResponse<VersionEntity>> checkAppUpdate();
}
