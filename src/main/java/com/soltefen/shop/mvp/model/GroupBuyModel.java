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

    public Observable<BaseResponse<GroupBuyRecordInfo>> loadGroupBuyRecords(int status, int page) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getGroupBuyTeams(status, page);
    }

    /**
     * Returns the String payload of the getGroupBuyAgreement endpoint.
     */
    public Observable<BaseResponse<String>> loadGroupBuyAgreement() {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getGroupBuyAgreement();
    }

    /**
     * Calls manageGroupBuyTeam with orderId; the untyped BaseResponse carries no typed data back.
     */
    public Observable<BaseResponse> consignGroupBuy(long orderId) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).manageGroupBuyTeam(orderId);
    }

    public Observable<BaseResponse> cancelGroupBuy(long orderId) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).cancelGroupBuyTeam(orderId);
    }

    /**
     * Maps to the getSellOrder endpoint, passing both orderId and addressId.
     */
    public Observable<BaseResponse> pickUpGroupBuy(long orderId, long addressId) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getSellOrder(orderId, addressId);
    }

    /**
     * selected (1 on, 0 off) is an int here, unlike the long ids of the team calls, and is sent
     * to checkGroupBuy.
     */
    public Observable<BaseResponse> setAutoGroup(int selected) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).checkGroupBuy(selected);
    }

    /**
     * Fetches a list response from getCommissionLog for one record's order id and goods id.
     */
    public Observable<BaseListResponse<GroupbuyRecordDetailBean>> loadGroupBuyRecordDetails(long orderId, long goodsId, int page) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getCommissionLog(orderId, goodsId, page);
    }
}
