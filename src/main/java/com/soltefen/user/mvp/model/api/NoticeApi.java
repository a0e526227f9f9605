/*
 * Declares Retrofit endpoints for paged notices, a single notice log, opinion submission, customer
 * service text and invite share data, all returned as RxJava Observables of the server's response
 * wrappers.
 */
package com.soltefen.user.mvp.model.api;

import com.soltefen.user.mvp.model.entity.MessageBean;
import com.soltefen.user.mvp.model.entity.ShareInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface NoticeApi {
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.index.notice")
    @FormUrlEncoded
    Observable<BaseListResponse<MessageBean>> getNotices(@Field("page") int page);

    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.index.noticelog")
    @FormUrlEncoded
    Observable<BaseResponse<MessageBean>> getNoticeLog(@Field("id") long id);

    /**
     * Each element of imgs becomes its own repeated imgs[] field, in list order, so an empty list
     * adds no imgs[] field.
     */
    @FormUrlEncoded
    @POST("opinion")
    Observable<BaseResponse> submitOpinion(@Field("content") String content, @Field("imgs[]") List<String> imgs);

    /**
     * A GET carries no form body, so any parameter added here would have to go in the query.
     */
    @GET("servicewx")
    Observable<BaseResponse<String>> getCustomerService();

    @GET("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.yqCode")
    Observable<BaseResponse<ShareInfo>> getShareInfo();
}
