/*
 * Settings requests through SettingsApi. Each method passes SettingsApi.class to obtainRetrofitService, calls one
 * endpoint and returns its Observable unchanged.
 */
package com.soltefen.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.user.mvp.model.api.SettingsApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class SettingModel extends BaseModel {
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<Long>> submitPhrase(long id, String content) {
        // Sends an id and content to editUsefulExpressions and receives a Long body.
        return mRepositoryManager.obtainRetrofitService(SettingsApi.class).editUsefulExpressions(id, content);
    }

    public Observable<BaseResponse<String>> fetchAgreementText() {
        // Calls getAgreement.
        return mRepositoryManager.obtainRetrofitService(SettingsApi.class).getAgreement();
    }

    public Observable<BaseResponse<String>> fetchPrivacyText() {
        // Calls getPrivacy.
        return mRepositoryManager.obtainRetrofitService(SettingsApi.class).getPrivacy();
    }

    public Observable<BaseResponse<String>> fetchAboutText() {
        // Calls getIntroduce. All three text calls return a String body.
        return mRepositoryManager.obtainRetrofitService(SettingsApi.class).getIntroduce();
    }
}
