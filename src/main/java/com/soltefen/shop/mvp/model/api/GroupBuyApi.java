/*
 * Declares the Retrofit endpoints for the group-buy area: its home data, a user check, team
 * records, team management, sales and commission data for an opened team, the agreement text and
 * cancelling a team. GET calls carry everything in the fixed path, while POST calls send their
 * arguments as form fields. Each method returns an RxJava Observable that makes the request on
 * subscription. The payload is wrapped in BaseResponse, or in BaseListResponse for the paged
 * commission log.
 */
package com.soltefen.shop.mvp.model.api;

import com.soltefen.shop.mvp.model.entity.GroupBuyHomeInfo;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordInfo;
import com.soltefen.shop.mvp.model.entity.GroupbuyRecordDetailBean;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Methods that return a raw BaseResponse leave its payload untyped. getSellOrder,
 * manageGroupBuyTeam and cancelGroupBuyTeam post the order id under orderid. getCommissionLog
 * posts it under oid and the goods id under gid. Each key name must match what its route expects.
 * getGroupBuyTeams sends combineBy as success and pageNum as page.
 */
public interface GroupBuyApi {
    /**
     * 请求团购主页面数据
     */
    @GET("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.index")
    Observable<BaseResponse<GroupBuyHomeInfo>> getGroupBuyHome();

    /***
     * 校验团购用户
     * @param checkType
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.check")
    Observable<BaseResponse> checkGroupBuy(@Field("selected") int checkType);


    /***
     * 获取团队记录
     * @param combineBy
     * @param pageNum
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.team")
    Observable<BaseResponse<GroupBuyRecordInfo>> getGroupBuyTeams(@Field("success") int combineBy,
                                                                  @Field("page") int pageNum);

    /****
     * 团队基本信息管理
     * @param orderId
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.team.gement")
    Observable<BaseResponse> manageGroupBuyTeam(@Field("orderid") long orderId);


    /***
     * 获取团长开团商品销售数据
     * @param orderId
     * @param aid
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.team.sellOrder")
    Observable<BaseResponse> getSellOrder(@Field("orderid") long orderId,@Field("aid")long aid);

    /***
     * 获取团长队员信息
     * @param orderId
     * @param goodsId
     * @param pageNum
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.team.commissionLog")
    Observable<BaseListResponse<GroupbuyRecordDetailBean>> getCommissionLog(@Field("oid") long orderId,
                                                                            @Field("gid") long goodsId,
                                                                            @Field("page")int pageNum);


    /***
     * 获取团购协议
     */
    @GET("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.team.xieyi")
    Observable<BaseResponse<String>> getGroupBuyAgreement();

    /****
     * 团员取消开团
     * @param orderId
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.team.cansel")
    Observable<BaseResponse> cancelGroupBuyTeam(@Field("orderid") long orderId);
}
