/*
 * Shows a feedback notice when the view is created and submits feedback text with optional images.
 * The images are compressed in one call and then uploaded one by one, in order. The returned URLs
 * are collected into one list that is sent with the text in a single submit; without images the
 * text is submitted at once with null URLs. Any failed step throws and ends the chain before
 * submission, so the error reaches RxErrorHandler. The message of a submit response is shown, and
 * a successful one closes the view.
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
import com.soltefen.user.mvp.contract.AdviceFeedbackContract;
import com.soltefen.user.mvp.model.OtherModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 有关presenter的功能都放到这个类处理,如操作model,view;或者其他操作
 * </p>
 */
@ActivityScope
public class AdviceFeedbackPresenter extends BasePresenter<IModel, AdviceFeedbackContract.View> {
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
    ToolModel toolModel;
    @Inject
    OtherModel otherModel;

    @Inject
    public AdviceFeedbackPresenter(AdviceFeedbackContract.View rootView) {
        super(rootView);
    }


    /**
     * Runs through the lifecycle annotation on ON_CREATE, so the notice is requested once per
     * created view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        loadFeedbackNotice();
    }

    /**
     * The notice comes from otherModel.fetchCustomerService. Each call starts a new request, so
     * calling it again reloads the notice.
     */
    public void loadFeedbackNotice() {
        otherModel.fetchCustomerService().compose(RxUtil.bindToDestroy(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        showNotice((BaseResponse<String>) result);
                    }

                    public void showNotice(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.showFeedbackNotice(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 图片一张张上传，文本一次
     */
    public void submitFeedback(String content, List<String> images) {
        // Stays null when there are no images; that null selects the plain submit below.
        Observable<ArrayList<String>> urlQueue = null;
        // A null list and an empty list both count as no images.
        if (images != null && images.size() > 0) {
            // For images [a, b], compressImages is called once and its list is emitted as two
            // files. concatMap uploads a and then b in order, and collect gathers [urlA, urlB] as
            // a single emission. collect yields a Single, and toObservable turns it back into an
            // Observable so it can feed the submit.
            urlQueue = Observable.just(images)
                    .concatMap(list -> toolModel.compressImages(images))
                    .concatMap(result -> {
                        // A failed compress response aborts the chain before any upload starts.
                        if (result.isSuccess()) {
                            return Observable.fromIterable(result.getResult());
                        }else{
                            throw new Exception(result.getMessage());
                        }
                    })
                    .concatMap(file -> commonModel.uploadAvatar(file))
                    .collect(() -> new ArrayList<String>(), (list, result) -> {
                        if(result.isSuccess()){
                            list.add(result.getResult());
                        }else{
                            // Throwing inside the collector makes collect fail, so one failed
                            // upload discards the URLs already gathered and nothing is submitted.
                            throw new Exception(result.getMessage());
                        }
                    })
                    .toObservable();
        }

        Observable<BaseResponse> submitRequest;
        if (urlQueue != null) { // 有图片就上传图片
            // collect emits only after every upload has finished, so this submit runs exactly
            // once, with the complete URL list.
            submitRequest = urlQueue.concatMap(urls -> otherModel.submitOpinion(content, urls));
        } else { // 没有图片
            submitRequest = otherModel.submitOpinion(content, null);
        }
        submitRequest.compose(RxUtil.bindToDestroy(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseResponse) result);
                    }

                    public void handleResult(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.killMyself();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected helpers are cleared; the models are kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
