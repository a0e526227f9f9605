/*
 * Declares two GET endpoints without parameters that load the points-shop home page and the
 * group-buy zone home page. Each returns an RxJava Observable of a BaseResponse and fires the
 * request on subscription.
 */
package com.soltefen.shop.mvp.model.api;

import com.soltefen.shop.mvp.model.entity.GroupBuyZoneHomeInfo;
import com.soltefen.shop.mvp.model.entity.IntegralShopHomeInfo;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.GET;

public interface HomeApi {
    /**
     * 请求积分商城主页面数据
     */
    @GET("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.index")
    Observable<BaseResponse<IntegralShopHomeInfo>> getIntegralShopHome();

    /**
     * 请求团购专区主页面数据
     */
    @GET("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.index.groups")
    Observable<BaseResponse<GroupBuyZoneHomeInfo>> getGroupBuyZoneHome();
}
