/*
 * Fetches one message by its id and passes it to the view for display. Only a successful response
 * reaches the view. It is bound to the view through RxUtils.bindToLifecycleSilently, not the
 * bindToLifecycle used by the sibling presenters.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.MessageContract;
import com.soltefen.user.mvp.model.MessageModel;
import com.soltefen.user.mvp.model.entity.MessageBean;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NoticeDetailPresenter extends BasePresenter<IModel, MessageContract.MessageView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    MessageModel messageModel;

    @Inject
    public NoticeDetailPresenter(MessageContract.MessageView view) {
        super(view);
    }


    /**
     * Nothing cancels an earlier request, so each call starts its own fetch and every successful
     * response is shown when it arrives.
     */
    public void loadNoticeDetail(long id) {
        messageModel.fetchMessage(id)
                .compose(RxUtils.bindToLifecycleSilently(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageBean> response) {
                        // An unsuccessful response is ignored and no message is shown.
                        if (response.isSuccess()) {
                            mRootView.showMessageDetail(response.getResult());
                        }
                    }
                });
    }

    /**
     * Clears the framework references after the base class cleanup; the model is kept.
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
