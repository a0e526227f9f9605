/*
 * Requests made through NoticeApi. Each method passes NoticeApi.class to obtainRetrofitService, calls one endpoint
 * and returns its Observable without further processing.
 */
package com.soltefen.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.user.mvp.model.api.NoticeApi;
import com.soltefen.user.mvp.model.entity.ShareInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class OtherModel extends BaseModel {
    public OtherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<ShareInfo>> fetchShareInfo() {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getShareInfo();
    }

    /**
     * Calls getCustomerService and returns its String body.
     */
    public Observable<BaseResponse<String>> fetchCustomerService() {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getCustomerService();
    }

    /**
     * Sends the text and the list of strings to submitOpinion in that order. The response carries
     * no typed body.
     */
    public Observable<BaseResponse> submitOpinion(String content, List<String> images) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).submitOpinion(content, images);
    }
}
