/*
 * Pages a filtered list of users into MemberGridsAdapter. initParams stores the filters and runs
 * the first load; the setters only change stored filters, which take effect the next time the
 * caller runs loadMembers. Each page request sends every filter, the keyword and the stored
 * coordinates along with the page number. A refresh replaces the list and a load-more appends to
 * it.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.MemberGridsContract;
import com.soltefen.user.mvp.model.HomeModel;
import com.soltefen.user.mvp.ui.adapter.MemberGridsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MemberGridsPresenter extends BasePresenter<IModel, MemberGridsContract.MemberGridsView> {
  @Inject
  RxErrorHandler errorHandler;
  @Inject
  Application application;
  @Inject
  ImageLoader imageLoader;
  @Inject
  AppManager appManager;

  @Inject
  HomeModel model;
  @Inject
  MemberGridsAdapter adapter;

  private int category;
  private int region;
  private int level;
  private long userId;
  private String keyword;
  private double latitude, longitude;
  /**
   * Set only on success, so initParams retries until a first load succeeds and after that never
   * reloads by itself.
   */
  private boolean hasLoaded = false;
  /**
   * A refresh resets this to 1 and each successful page advances it, so the next load-more
   * requests the following page.
   */
  private int pageIndex = 0;

  @Inject
  public MemberGridsPresenter(MemberGridsContract.MemberGridsView view) {
    super(view);
  }

  public void initParams(int category, int region, int level, long userId) {
    this.category = category;
    this.region = region;
    this.level = level;
    this.userId = userId;
    if (!hasLoaded) loadMembers(true, null);
  }

  public void setCategory(int category) {
    this.category = category;
  }

  /**
   * No request is made here; call loadMembers(true, ...) to apply the new level from page 1.
   */
  public void setLevel(int level) {
    this.level = level;
  }

  /**
   * Like setLevel, this takes effect only on the next loadMembers call.
   */
  public void setUserId(long userId) {
    this.userId = userId;
  }

  public void loadMembers(boolean isRefresh, String keyword) {
    if (isRefresh) pageIndex = 1;
    // Both the keyword argument and the keyword field are forwarded to fetchUserList; initParams
    // passes null for the argument.
    model.fetchUserList(category, keyword, region, level, userId, this.keyword, latitude, longitude, pageIndex)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> onRequestStart(disposable))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> finishLoading(isRefresh))
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleMembers((BaseResponse<List<UserBean>>) o);
          }

          public void handleMembers(BaseResponse<List<UserBean>> response) {
            if (response.isSuccess()) {
              hasLoaded = true;
              pageIndex++;
              List<UserBean> list = response.getResult();
              if (isRefresh) {
                adapter.setNewData(list);
                // The empty state is shown only when a refresh returns no users; an empty
                // load-more page appends nothing.
                if (list == null || list.size() == 0) mRootView.showEmpty();
              } else {
                adapter.addData(list);
              }
            } else {
              mRootView.showMessage(response.getMessage());
            }
          }
        });
  }

  /**
   * Runs from doFinally, so the refresh or load-more indicator stops after success, error or
   * disposal.
   */
  private void finishLoading(boolean isPullToRefresh) throws Exception {
    if (isPullToRefresh)
      mRootView.finishRefresh();
    else
      mRootView.finishLoadMore();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Released on destroy; nothing may use these fields afterwards.
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }

  private static void onRequestStart(Disposable disposable) throws Exception {}
}
