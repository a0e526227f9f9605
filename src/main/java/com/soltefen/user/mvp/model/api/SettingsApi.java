/*
 * Declares Retrofit endpoints for editing useful expressions and for fetching the privacy,
 * introduction and agreement texts, each as an RxJava Observable of BaseResponse.
 */
package com.soltefen.user.mvp.model.api;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingsApi {
    /**
     * The gid argument is sent under the field name id, and the reply's data is a Long.
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.edit_useful_expressions")
    Observable<BaseResponse<Long>> editUsefulExpressions(@Field("id") long gid, @Field("content") String content);

    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.other.privacy")
    Observable<BaseResponse<String>> getPrivacy();

    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.index.introduce")
    Observable<BaseResponse<String>> getIntroduce();

    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.other.agreement")
    Observable<BaseResponse<String>> getAgreement();
}
