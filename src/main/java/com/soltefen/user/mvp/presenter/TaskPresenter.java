/*
 * Loads task statistics for a fragment-scoped task view, showing the summary on the view and the
 * task list in the injected TaskListAdapter. hasLoaded is the only state. The ON_RESUME hook calls
 * loadIfNeeded, which starts loadTaskStatistics only until one load has succeeded, so returning to
 * the screen does not refetch. submitTask sends a task id and, on success, calls
 * loadTaskStatistics directly, bypassing the flag so the list is refreshed after every submission.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.TaskStatisticsContract;
import com.soltefen.user.mvp.model.TaskModel;
import com.soltefen.user.mvp.model.entity.TaskStatisticsInfo;
import com.soltefen.user.mvp.ui.adapter.TaskListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 任务
 */
@FragmentScope
public class TaskPresenter extends BasePresenter<com.jess.arms.mvp.IModel, TaskStatisticsContract.TaskView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject TaskListAdapter taskListAdapter;

    @Inject
    TaskModel taskModel;

    @Inject
    public TaskPresenter(TaskStatisticsContract.TaskView view) {
        super(view);
    }

    /**
     * Set only on success, so a failed load is tried again on the next resume.
     */
    private boolean hasLoaded = false;

    /**
     * Runs on every ON_RESUME, not only the first; loadIfNeeded keeps it from refetching once data
     * is in.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        loadIfNeeded();
    }

    public void loadIfNeeded() {
        if(!hasLoaded)
            loadTaskStatistics();
    }

    /**
     * Unconditional load used both by loadIfNeeded and after a submission; each success replaces
     * the adapter's data with the returned task list.
     */
    public void loadTaskStatistics() {
        taskModel.fetchTaskStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<TaskStatisticsInfo>>(errorHandler) {
            @Override public void onNext(BaseResponse<TaskStatisticsInfo> resp) {
                handleResponse(resp);
            }

            public void handleResponse(BaseResponse<TaskStatisticsInfo> resp) {
                if (resp.isSuccess()) {
                    hasLoaded = true;
                    TaskStatisticsInfo result = resp.getResult();
                    mRootView.showTaskStatistics(result);

                    // setNewData replaces the whole list, so a reload after submitTask shows the
                    // updated tasks rather than appending them.
                    taskListAdapter.setNewData(result.getTaskList());
                } else {
                    mRootView.showMessage(resp.getMessage());
                }
            }
        });
    }

    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 提交任务
     *
     * @param id  任务id
     */
    public void submitTask(String id) {
        // id is passed as given. Failures go to errorHandler, and an unsuccessful response shows
        // its message without reloading.
        taskModel.submitTask(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override public void onNext(BaseResponse resp) {
                        handleResponse(resp);
                    }

                    public void handleResponse(BaseResponse resp) {
                        if (resp.isSuccess()) {
                            // Refetches the statistics so the summary and list reflect the
                            // submitted task; a successful reload also sets hasLoaded.
                            loadTaskStatistics();
                        }else {
                            mRootView.showMessage(resp.getMessage());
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
