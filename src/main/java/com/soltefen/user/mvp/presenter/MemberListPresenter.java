/*
 * Pages a team member list of the type set by the view into MemberListAdapter, and removes
 * members. pageIndex and loaded are shared between calls: a refresh resets the page to 1, every
 * successful page moves it on by one, and a failure leaves it unchanged so the same page is asked
 * for again. setListType both records the type and starts the first load, so it must be called
 * before any load-more. Loading indicators are stopped in doFinally whatever the outcome.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.MemberListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.MemberListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MemberListPresenter extends BasePresenter<IModel, MemberListContract.View> {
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
    MemberListAdapter memberAdapter;
    /**
     * Sent with every fetch; changing it after a load does not reload by itself.
     */
    private int listType;
    /**
     * Set only on a successful response, so setListType retries the first load after a failure but
     * not after a success.
     */
    private boolean loaded = false;
    /**
     * Next page to fetch; it starts at 0, so a load-more before any refresh asks for page 0.
     * Example: a refresh fetches page 1 and leaves 2, and the next load-more fetches 2 and leaves
     * 3.
     */
    private int pageIndex=0;
    @Inject
    public MemberListPresenter(MemberListContract.View rootView) {
        super(rootView);
    }

    public void setListType(int listType) {
        this.listType = listType;
        if(!loaded) loadUsers(true,null);
    }

    public void loadUsers(final boolean isRefresh, String name) {
        if(isRefresh){
            pageIndex=1;
        }

        // name is passed through unchanged and may be null, as in the first load from setListType.
        // The request runs on the io scheduler and results come back on the main thread, where the
        // adapter is updated.
        userModel.fetchTeamMembers(this.listType, name, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishLoading(isRefresh))
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse<List<UserBean>> response){
                        if (response.isSuccess()) {
                            loaded = true;
                            pageIndex++;
                            List<UserBean> datas = response.getResult();
                            // A refresh replaces the adapter data and shows the empty state for a
                            // null or empty page; a load-more only appends, so an empty later page
                            // adds nothing.
                            if(isRefresh){
                                memberAdapter.setNewData(datas);
                                if(datas==null || datas.size()==0) mRootView.showEmpty();
                            }else{
                                memberAdapter.addData(datas);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Called from doFinally, so it runs after success, error or disposal alike and ends whichever
     * indicator this request started.
     */
    private void finishLoading(boolean isRefresh) throws Exception {
        if(isRefresh){
            mRootView.finishRefresh();
        }else{
            mRootView.finishLoadMore();
        }
    }

    public void deleteMember(long userId, int position) {
        userModel.cancelAttention(userId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        // The server's message is shown whether or not the removal succeeded;
                        // the row at position is removed only on success.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            memberAdapter.remove(position);
                        }
                    }
                });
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
