/*
 * Declares the Retrofit endpoints for the stick feature and the home user list, each returning an
 * RxJava Observable of the server's BaseResponse. Paths are relative and resolve against the base
 * URL of the Retrofit instance that creates this interface.
 */
package com.soltefen.user.mvp.model.api;

import com.soltefen.user.mvp.model.entity.StickInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StickApi {
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.stick_msg")
    Observable<BaseResponse<StickInfo>> getStickInfo();

    /**
     * The gold value goes out in float's string form, so 2.5f is sent as "2.5" but 1.0E7f is sent
     * as "1.0E7".
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.stick")
    Observable<BaseResponse> stickWithGold(@Field("gold") float gold);

    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.home")
    Observable<BaseResponse<List<UserBean>>> getHomeUsers(@Field("type") int type, @Field("nickname") String nickname,
                                                          @Field("c_sex") int sex, @Field("c_old") int age,
                                                          @Field("c_appearance") long appearance, @Field("city") String city,
                                                          @Field("lng") double lng, @Field("lat") double lat, @Field("page") int page);
}
