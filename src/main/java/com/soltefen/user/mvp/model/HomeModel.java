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
     * The float gold amount goes to stickWithGold as it is. The response has no typed body, so
     * callers can only check its base fields.
     */
    public Observable<BaseResponse> submitStick(float gold) {
        return mRepositoryManager.obtainRetrofitService(StickApi.class).stickWithGold(gold);
    }

    /**
     * All nine filter and paging arguments pass to getHomeUsers in the same order, so keep the
     * parameter order aligned with that API method.
     */
    public Observable<BaseResponse<List<UserBean>>> fetchUserList(int type, String nickname, int sex, int age, long appearance, String city, double longitude, double latitude, int page) {
        return mRepositoryManager.obtainRetrofitService(StickApi.class).getHomeUsers(type, nickname, sex, age, appearance, city, longitude, latitude, page);
    }
}
