/*
 * Submits a common phrase through the settings model. On success it gives the view the id returned
 * by the server together with the text that was sent, so the view can show the new entry. A failed
 * response shows its message, and stream errors go to RxErrorHandler. The request is bound to the
 * view's destroy event, so its result is not delivered after the view is gone.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.AddPhraseContract;
import com.soltefen.user.mvp.model.SettingModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 有关presenter的功能都放到这个类处理,如操作model,view;或者其他操作
 * </p>
 */
@ActivityScope
public class AddPhrasePresenter extends BasePresenter<IModel, AddPhraseContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    SettingModel settingModel;

    @Inject
    public AddPhrasePresenter(AddPhraseContract.View rootView) {
        super(rootView);
    }

    /**
     * 添加常用语
     */
    public void addPhrase(long id, String content){
        // The id is passed to submitPhrase as given; what comes back is read as a Long.
        settingModel.submitPhrase(id, content).compose(RxUtil.bindToDestroy(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        // Only BaseResponse is checked at runtime; the Long result type is relied
                        // on when the view receives it.
                        handleResult((BaseResponse<Long>) result);
                    }

                    public void handleResult(BaseResponse<Long> response){
                        if(response.isSuccess()){
                            // The text comes from this call's parameter, not from the response.
                            // For example, addPhrase(0, "hello") answered with result 42 gives the
                            // view (42, "hello").
                            mRootView.onPhraseAdded(response.getResult(), content);
                        }else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected helpers are cleared; settingModel is kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
