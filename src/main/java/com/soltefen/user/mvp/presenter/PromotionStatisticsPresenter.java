/*
 * Pages the user's team members into the injected TeamMemberAdapter and loads the first page once
 * when the lifecycle reaches ON_CREATE. A refresh restarts at page 1, replaces the list and
 * updates the member count on the view. A load-more appends the next page and leaves the count as
 * it was. pageIndex and loaded carry the paging state between calls.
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
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.PromotionStatisticsContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.MyTeamInfo;
import com.soltefen.user.mvp.ui.adapter.TeamMemberAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PromotionStatisticsPresenter extends BasePresenter<IModel, PromotionStatisticsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    UserModel userModel;

    @Inject
    TeamMemberAdapter teamMemberAdapter;

    /**
     * Set after the first successful page, so that initDatas does not reload on a repeated
     * ON_CREATE.
     */
    private boolean loaded = false;
    /**
     * Is 0 only before the first refresh; a refresh sets it to 1 and each successful page adds 1.
     */
    private int pageIndex = 0;

    @Inject
    public PromotionStatisticsPresenter(PromotionStatisticsContract.View view) {
        super(view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        if (!loaded) {
            loadMembers(true);
        }
    }

    /**
     * pageIndex moves forward only on success, so a failed load-more asks for the same page again.
     * For example, after a refresh (page 1) and one load-more (page 2), the next call requests
     * page 3.
     */
    public void loadMembers(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        userModel.fetchMyTeam(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> toggleLoading(refresh))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyTeamInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyTeamInfo> response) {
                        if (response.isSuccess()) {
                            loaded = true;
                            pageIndex++;
                            MyTeamInfo teamInfo = response.getResult();
                            List<UserBean> teamMembers = teamInfo.getMemberInfos();
                            if (refresh) {
                                // The count comes from the response's memberNumber, not from the
                                // list size, and is updated only on a refresh.
                                mRootView.showMemberCount(teamInfo.getMemberNumber());
                                teamMemberAdapter.setNewData(teamMembers);
                            } else {
                                teamMemberAdapter.addData(teamMembers);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Runs from doFinally after the request ends, with the same refresh flag the request was made
     * with.
     */
    private void toggleLoading(boolean refresh) throws Exception {
        if (refresh) {
            mRootView.hideLoading();
        } else {
            mRootView.hideLoading();
        }
    }

    /**
     * Clears the framework references after the base class cleanup; the model and the adapter are
     * kept.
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
