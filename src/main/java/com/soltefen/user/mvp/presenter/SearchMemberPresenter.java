/*
 * Searches members by name through UserModel and fills the injected MemberListAdapter with the
 * result. Each search replaces the adapter's whole list, with no paging or stored state, and a
 * failed response shows its message instead. The request runs on the io scheduler, delivers on the
 * main thread and is bound to the view's lifecycle; onDestroy clears the injected framework
 * references.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.SearchMemberContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.MemberListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SearchMemberPresenter extends BasePresenter<com.jess.arms.mvp.IModel, SearchMemberContract.SearchMemberView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    UserModel userModel;
    @Inject
    MemberListAdapter memberListAdapter;

    @Inject
    public SearchMemberPresenter(SearchMemberContract.SearchMemberView view) {
        super(view);
    }

    /**
     * name goes to the model unchanged. Every call starts a new request, and whichever successful
     * response arrives last decides the list shown.
     */
    public void searchMembers(String name) {
        userModel.fetchUsersByName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<UserBean>>>(errorHandler){
            @Override public void onNext(BaseResponse<List<UserBean>> resp) {
                handleResponse(resp);
            }

            public void handleResponse(BaseResponse<List<UserBean>> resp) {
                if (resp.isSuccess()) {
                    List<UserBean> list = resp.getResult();
                    // Replaces rather than appends, so an earlier search result never mixes with
                    // the new one.
                    memberListAdapter.setNewData(list);
                } else {
                    mRootView.showMessage(resp.getMessage());
                }
            }
        });
    }

    /**
     * Declared to throw so it fits the Action that doFinally takes.
     */
    private void hideLoading() throws Exception {
        mRootView.hideLoading();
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
