/*
 * Loads the two shop home pages, integral shop and group-buy zone, from HomeApi; each method
 * returns the service Observable unchanged, so requests run only when the caller subscribes, and
 * the model keeps no state.
 */
package com.soltefen.shop.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.shop.mvp.model.api.HomeApi;
import com.soltefen.shop.mvp.model.entity.GroupBuyZoneHomeInfo;
import com.soltefen.shop.mvp.model.entity.IntegralShopHomeInfo;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class ShopModel extends BaseModel {
    public ShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<IntegralShopHomeInfo>> loadIntegralShopHome() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getIntegralShopHome();
    }

    public Observable<BaseResponse<GroupBuyZoneHomeInfo>> loadGroupBuyZoneHome() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getGroupBuyZoneHome();
    }
}
