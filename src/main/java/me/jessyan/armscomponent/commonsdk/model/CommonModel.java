/*
 * Gives presenters the CommonApi calls as Observables. Each method passes CommonApi.class to the
 * inherited mRepositoryManager's obtainRetrofitService, calls the matching API method on the result and
 * forwards its arguments unchanged. Only uploadAvatar does work of its own, turning a File into a
 * multipart form body first. No state is kept between calls, and nothing is sent until a returned
 * Observable is subscribed.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;

import me.jessyan.armscomponent.commonsdk.entity.CallApplyInfo;
import me.jessyan.armscomponent.commonsdk.entity.TargetConditionsInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.api.CommonApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonModel extends BaseModel {
    public CommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<String>> getQiniuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getQiniuToken();
    }

    public Observable<BaseResponse> sendVerifyCode(String mobile, String temp) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .sendVerifyCode(mobile, temp);
    }


    public Observable<BaseResponse<TargetConditionsInfo>> getRegisterConditions() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getRegisterConditions();
    }

    public Observable<BaseResponse<CallApplyInfo>> prepareCall(String hxId, int type){
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .prepareCall(hxId, type);
    }
    public Observable<BaseResponse> checkPassword(String password){
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .checkPassword(password);
    }

    public Observable<BaseResponse<VersionEntity>> checkAppUpdate(){
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .checkAppUpdate();
    }

    /**
     * The body has two parts: a plain field "file" whose value "file-avatar" matches the name of
     * the part added next, and that image part itself, carrying the file's own name.
     */
    public Observable<BaseResponse<String>> uploadAvatar(File avatar) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "file-avatar");
        builder.addFormDataPart("file-avatar", avatar.getName(), RequestBody.create(MediaType.parse("image/*"), avatar));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .uploadAvatar(builder.build());
    }
}
