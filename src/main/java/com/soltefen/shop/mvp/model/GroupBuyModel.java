/*
 * Forwards group-buy requests to GroupBuyApi: each method fetches the Retrofit service from the
 * repository manager and returns its Observable as is, holding no state of its own.
 */
package com.soltefen.shop.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.shop.mvp.model.api.GroupBuyApi;
import com.soltefen.shop.mvp.model.entity.GroupBuyHomeInfo;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordInfo;
import com.soltefen.shop.mvp.model.entity.GroupbuyRecordDetailBean;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class GroupBuyModel extends BaseModel {
    public GroupBuyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    public Observable<BaseResponse<GroupBuyHomeInfo>> loadGroupBuyHome() {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getGroupBuyHome();
    }

    public Observable<BaseResponse<GroupBuyRecordInfo>> loadGroupBuyRecords(int distribution, int listType) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getGroupBuyTeams(distribution, listType);
    }

    /**
     * Returns the String payload of the getGroupBuyAgreement endpoint.
     */
    public Observable<BaseResponse<String>> loadGroupBuyShareText() {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getGroupBuyAgreement();
    }

    /**
     * Calls manageGroupBuyTeam with topicId; the untyped BaseResponse carries no typed data back.
     */
    public Observable<BaseResponse> loadGroupBuyStatus(long topicId) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).manageGroupBuyTeam(topicId);
    }

    public Observable<BaseResponse> cancelGroupBuy(long topicId) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).cancelGroupBuyTeam(topicId);
    }

    /**
     * Maps to the getSellOrder endpoint, passing both topicId and topicType.
     */
    public Observable<BaseResponse> joinGroupBuy(long topicId, long topicType) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getSellOrder(topicId, topicType);
    }

    /**
     * topicId is an int here, unlike the long ids of the other team calls, and is sent to
     * checkGroupBuy.
     */
    public Observable<BaseResponse> remindGroupBuy(int topicId) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).checkGroupBuy(topicId);
    }

    /**
     * Fetches a list response from getCommissionLog; distribution and listType are longs here,
     * while loadGroupBuyRecords takes ints for the same-named values.
     */
    public Observable<BaseListResponse<GroupbuyRecordDetailBean>> loadGroupBuyRecordDetails(long distribution, long listType, int goodsType) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getCommissionLog(distribution, listType, goodsType);
    }
}
