/*
 * Forwards the gift list and gift sending calls to GiftApi through the inherited
 * mRepositoryManager. The Observables are returned untouched, so callers choose threading and
 * error handling.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.GiftBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.api.GiftApi;

public class GiftModel extends BaseModel {
    public GiftModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<List<GiftBean>>> getGiftList() {
        return mRepositoryManager.obtainRetrofitService(GiftApi.class)
                .getGiftList();
    }

    /**
     * No check is made on id or num here; the values reach the server exactly as given.
     */
    public Observable<BaseResponse> sendGift(String userId,// 接收者的用户id
            long id,                 // 礼物id，对应mulan.gift接口中的id
            int num) {
        return mRepositoryManager.obtainRetrofitService(GiftApi.class)
                .sendGift(userId, id, num);
    }
}
