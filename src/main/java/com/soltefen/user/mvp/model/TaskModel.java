/*
 * Task requests through AdvertApi. Each method passes AdvertApi.class to obtainRetrofitService and returns the
 * Observable from one call unchanged.
 */
package com.soltefen.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.user.mvp.model.api.AdvertApi;
import com.soltefen.user.mvp.model.entity.TaskStatisticsInfo;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class TaskModel extends BaseModel {
    public TaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse> submitTask(String advertId) {
        // The advert id is a String here and goes to setAdvertPrice without parsing or checks.
        return mRepositoryManager.obtainRetrofitService(AdvertApi.class).setAdvertPrice(advertId);
    }

    public Observable<BaseResponse<TaskStatisticsInfo>> fetchTaskStatistics() {
        // Reads the statistics through getAdvertIndex.
        return mRepositoryManager.obtainRetrofitService(AdvertApi.class).getAdvertIndex();

    }
}
