/*
 * Network calls for the home screen. Each method passes StickApi.class to obtainRetrofitService, calls one method on
 * the result and returns that Observable unchanged, so nothing runs until a caller subscribes.
 */
package com.soltefen.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.user.mvp.model.api.StickApi;
import com.soltefen.user.mvp.model.entity.StickInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class HomeModel extends BaseModel {
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<StickInfo>> fetchStickInfo() {
        return mRepositoryManager.obtainRetrofitService(StickApi.class).getStickInfo();
    }

    /**
     * The float price goes to stickWithGold as it is. The response has no typed body, so callers
     * can only check its base fields.
     */
    public Observable<BaseResponse> submitRate(float price) {
        return mRepositoryManager.obtainRetrofitService(StickApi.class).stickWithGold(price);
    }

    /**
     * All nine filter and paging arguments pass to getHomeUsers in the same order, so keep the
     * parameter order aligned with that API method.
     */
    public Observable<BaseResponse<List<UserBean>>> fetchUserList(int type, String name, int age, int s, long province_id, String city, double longitude, double latitude, int page) {
        return mRepositoryManager.obtainRetrofitService(StickApi.class).getHomeUsers(type, name, age, s, province_id, city, longitude, latitude, page);
    }
}
