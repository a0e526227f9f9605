/*
 * Declares two Retrofit endpoints, one fetching TaskStatisticsInfo for the advert index and one
 * posting an advert_id to set a price.
 */
package com.soltefen.user.mvp.model.api;

import com.soltefen.user.mvp.model.entity.TaskStatisticsInfo;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdvertApi {
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.advert.index")
    Observable<BaseResponse<TaskStatisticsInfo>> getAdvertIndex();

    /**
     * advert_id is a String, so it is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.advert.index.set_price")
    Observable<BaseResponse> setAdvertPrice(@Field("advert_id") String advert_id);
}
