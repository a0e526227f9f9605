/*
 * Changes the payment password through userModel for a single edit screen. The old and new
 * passwords are sent together. On success the view gets a fixed message and finishEdit; on failure
 * it gets the server's message. On success the payment password field of the user held by
 * UserCache is also set, which assumes a user is cached.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.ModifyPaymentPasswordContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ModifyPaymentPasswordPresenter extends BasePresenter<IModel, ModifyPaymentPasswordContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    UserModel userModel;

    @Inject
    public ModifyPaymentPasswordPresenter(ModifyPaymentPasswordContract.View rootView) {
        super(rootView);
    }

    /**
     * Both strings are passed unchanged; nothing compares them or checks them for empty values
     * before the request.
     */
    public void changePaymentPassword(String oldPassword, String newPassword) {
        userModel.modifyPaymentPassword(oldPassword, newPassword)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        if (response.isSuccess()) {
                            mRootView.showMessage("修改成功！");
                            UserCache.getInstance().getUser().setPaymentPassword(newPassword);
                            mRootView.finishEdit();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        // Injected references are released after the base teardown; userModel is kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
