/*
 * Pages the message centre list into MessageCenterAdapter using a page counter: a refresh resets
 * pageIndex to 1 and each successful page moves it on by one. The first load starts from initDatas
 * when the ON_CREATE lifecycle event reaches it, and is not repeated once a page has loaded.
 * Responses arrive as list responses whose result wraps the items in getListData.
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
import com.soltefen.user.mvp.contract.MessageCenterContract;
import com.soltefen.user.mvp.model.MessageModel;
import com.soltefen.user.mvp.model.entity.MessageBean;
import com.soltefen.user.mvp.ui.adapter.MessageCenterAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MessageCenterPresenter extends BasePresenter<IModel, MessageCenterContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    MessageModel messageModel;
    @Inject
    MessageCenterAdapter messageAdapter;
    /**
     * Set on the first successful page; a failed first load leaves it false, so initDatas would
     * try again.
     */
    private boolean loaded = false;
    /**
     * Example: a refresh fetches page 1 and leaves 2, so the next load-more asks for page 2; a
     * failure keeps the value.
     */
    private int pageIndex=0;
    @Inject
    public MessageCenterPresenter(MessageCenterContract.View rootView) {
        super(rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas(){
        if(!loaded) loadMessages(true);
    }

    public void loadMessages(final boolean isRefresh) {
        if(isRefresh){
            pageIndex=1;
        }

        // Fetched on the io scheduler and handled on the main thread, where the adapter is
        // changed; doFinally stops loading after success, error or disposal.
        messageModel.fetchMessageList(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishLoading(isRefresh))
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseListResponse) o);
                    }
                    public void handleResponse(BaseListResponse<MessageBean> response){
                        if (response.isSuccess()) {
                            loaded = true;
                            pageIndex++;
                            List<MessageBean> datas = response.getResult().getListData();
                            // Only a refresh replaces the data and can show the empty state; later
                            // pages are appended.
                            if(isRefresh){
                                messageAdapter.setNewData(datas);
                                if(datas==null || datas.size()==0) mRootView.showEmpty();
                            }else{
                                messageAdapter.addData(datas);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Both branches call stopLoading, so the refresh and load-more indicators end the same way.
     */
    private void finishLoading(boolean isRefresh) throws Exception {
        if(isRefresh){
            mRootView.stopLoading();
        }else{
            mRootView.stopLoading();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
