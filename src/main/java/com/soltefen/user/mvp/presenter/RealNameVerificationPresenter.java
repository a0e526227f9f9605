/*
 * Collects the data for real-name verification. uploadImage checks that the picked file exists,
 * uploads it through CommonModel.uploadAvatar and hands the returned string to the view.
 * submitRealName sends the name, the certificate id and the two image strings. On a successful
 * submit it sets the cached user's real-name status to 1 and posts that user on the EventBus under
 * a tag, so subscribers to that tag receive the change.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.RealNameVerificationContract;
import com.soltefen.user.mvp.model.UserModel;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class RealNameVerificationPresenter extends BasePresenter<IModel, RealNameVerificationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    CommonModel commonModel;
    @Inject
    UserModel userModel;

    @Inject
    public RealNameVerificationPresenter(RealNameVerificationContract.View view) {
        super(view);
    }

    /**
     * A missing file stops here with a message, and no request is sent.
     */
    public void uploadImage(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            mRootView.showMessage("文件损坏,请重新选择!");
            return;
        }
        commonModel.uploadAvatar(file)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The server message is shown for both outcomes; only a success passes the
                        // returned string to showUploadedImage.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.showUploadedImage(response.getResult());
                        }
                    }
                });
    }

    /**
     * Passes the four values to the server as given, with no checks in this method.
     */
    public void submitRealName(String realName, String certificateId, String frontImage, String backImage) {
        userModel.submitRealName(realName, certificateId, frontImage, backImage)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            // Changes the cached user object in place and posts that same object
                            // under the tag "userupdate_user_info" before telling the view the
                            // submit succeeded.
                            UserBean user = UserCache.getInstance().getUser();
                            user.setRealNameStatus(1);
                            EventBus.getDefault().post(user, "userupdate_user_info");
                            mRootView.onSubmitSuccess();
                        }
                    }
                });

    }

    /**
     * Clears the framework references after the base class cleanup; the models are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
