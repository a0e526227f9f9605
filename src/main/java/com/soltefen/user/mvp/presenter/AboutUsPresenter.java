/*
 * Loads the about-us text once, when the view's lifecycle reaches ON_CREATE, and hands it to the
 * view. The request comes from the settings model and is scheduled through RxUtil.scheduler, which
 * is tied to the root view. Stream errors go to the injected RxErrorHandler. A response flagged as
 * success shows its result as the about text; any other response shows its message instead.
 * onDestroy runs the base cleanup and then clears the injected helpers.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.AboutUsContract;
import com.soltefen.user.mvp.model.SettingModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 有关presenter的功能都放到这个类处理,如操作model,view;或者其他操作
 * </p>
 */
@ActivityScope
public class AboutUsPresenter extends BasePresenter<IModel, AboutUsContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    CommonModel commonModel;
    @Inject
    SettingModel settingModel;

    @Inject
    public AboutUsPresenter(AboutUsContract.View rootView) {
        super(rootView);
    }


    /**
     * The lifecycle annotation makes the view call this itself on ON_CREATE, so no manual call is
     * needed and the text is fetched once per created view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas(){
        settingModel.fetchAboutText()
                .compose(RxUtil.scheduler(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        // The subscriber is raw, so the value arrives as Object. The cast checks
                        // only for BaseResponse at runtime; the String result type is not checked
                        // until getResult is used.
                        showContent((BaseResponse<String>) result);
                    }

                    public void showContent(BaseResponse<String> result) {
                        if(result.isSuccess()){
                            mRootView.showAboutUs(result.getResult());
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are cleared; commonModel and
        // settingModel are left as they are.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
