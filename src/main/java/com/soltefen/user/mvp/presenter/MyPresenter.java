/*
 * Loads the personal center data for a fragment every time its lifecycle reaches ON_RESUME. The
 * result is stored in the shared UserCache and passed to the view. refresh and loadUserInfo send
 * the same request, so a caller can reload on demand. The loading indicator is hidden when the
 * request ends, whether it succeeded or failed.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.PersonalCenterContract;
import com.soltefen.user.mvp.model.SettingModel;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.PersonalCenterInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MyPresenter extends BasePresenter<IModel, PersonalCenterContract.PersonalCenterView> {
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
    SettingModel settingModel;

    private boolean loaded = false;

    @Inject
    public MyPresenter(PersonalCenterContract.PersonalCenterView view) {
        super(view);
        ARouter.getInstance().inject(this);
    }

    /**
     * Runs on every ON_RESUME, so the info is fetched again each time the screen returns to the
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        refresh();
    }

    public void refresh() {
        loadUserInfo();
    }

    public void loadUserInfo() {
        // The request runs on the io scheduler and its result is handled on the main thread.
        // doFinally hides the loading view after success, failure or error.
        userModel.fetchPersonalCenter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PersonalCenterInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PersonalCenterInfo> response) {
                        if (response.isSuccess()) {
                            loaded = true;
                            // The result is cached in the UserCache singleton before the view
                            // shows it.
                            UserCache.getInstance().setUser(response.getResult());
                            mRootView.showPersonalCenter(response.getResult());
                        } else {
                            // An unsuccessful response only shows the server message; the cache
                            // and the view keep their previous data.
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    private void hideLoading() throws Exception {
        mRootView.hideLoading();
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
