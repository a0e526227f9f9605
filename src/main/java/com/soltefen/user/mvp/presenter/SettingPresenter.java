/*
 * Serves the settings screen by fetching three text documents from SettingModel and opening each
 * in WebviewHtmlActivity under a fixed title. The three load methods share one shape: the request
 * is composed with RxUtils.applySchedulers for the view, and a successful result string is handed
 * to the page along with the title. An unsuccessful response only shows its message. Nothing is
 * cached, so every call fetches the text again; onDestroy clears the injected framework
 * references.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.SettingContract;
import com.soltefen.user.mvp.model.SettingModel;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.ui.WebviewHtmlActivity;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 个人设置
 *
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<com.jess.arms.mvp.IModel, SettingContract.SettingView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    SettingModel settingModel;
    @Inject
    UserModel userModel;

    @Inject
    public SettingPresenter(SettingContract.SettingView view) {
        super(view);
    }

    /**
     * Bound to ON_CREATE yet empty, so nothing loads until one of the load methods is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
    }

    /**
     * Fetches the privacy text and opens it under the 隐私政策 title.
     */
    public void loadPrivacyPolicy() {
        settingModel.fetchPrivacyText()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override public void onNext(BaseResponse<String> resp) {
                        handleResponse(resp);
                    }

                    public void handleResponse(BaseResponse<String> resp) {
                        // Only an unsuccessful response shows a message here; errors thrown by the
                        // request go to errorHandler instead.
                        if (resp.isSuccess()) {
                            WebviewHtmlActivity.start(mRootView.getActivity(), "隐私政策", resp.getResult());
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as loadPrivacyPolicy, but with fetchAgreementText and the 用户协议 title.
     */
    public void loadUserAgreement() {
        settingModel.fetchAgreementText()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override public void onNext(BaseResponse<String> resp) {
                        handleResponse(resp);
                    }

                    public void handleResponse(BaseResponse<String> resp) {
                        if (resp.isSuccess()) {
                            WebviewHtmlActivity.start(mRootView.getActivity(), "用户协议", resp.getResult());
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow again, with fetchAboutText and the 关于我们 title.
     */
    public void loadAboutUs() {
        settingModel.fetchAboutText()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override public void onNext(BaseResponse<String> resp) {
                        handleResponse(resp);
                    }

                    public void handleResponse(BaseResponse<String> resp) {
                        if (resp.isSuccess()) {
                            WebviewHtmlActivity.start(mRootView.getActivity(), "关于我们", resp.getResult());
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown; SettingModel and UserModel are
        // left in place.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
