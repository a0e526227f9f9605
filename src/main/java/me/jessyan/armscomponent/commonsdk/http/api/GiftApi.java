/*
 * Declares the two gift endpoints, one listing available gifts and one sending a chosen gift to
 * another user; GiftModel forwards to both.
 */
package me.jessyan.armscomponent.commonsdk.http.api;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.GiftBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftApi {
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.gift")
    Observable<BaseResponse<List<GiftBean>>> getGiftList();

    /**
     * Form encoding sends the three fields as a url-encoded body, and the reply is an untyped
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.gift.song")
    Observable<BaseResponse> sendGift(@Field("receive_id") String userId,// 接收者的用户id
                                      @Field("id") long id,                 // 礼物id，对应mulan.gift接口中的id
                                      @Field("num") int num);             // 礼物个数
}
