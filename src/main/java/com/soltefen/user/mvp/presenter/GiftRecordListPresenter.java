/*
 * Pages gift records into GiftRecordListAdapter, either for one user or with no user filter,
 * chosen by the record type. setQuery stores the query and triggers the first load; later pages
 * come through loadRecords. A loading indicator starts when the request is subscribed, and the
 * refresh or load-more indicator stops when it ends.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.GiftRecordListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.GiftRecordListAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.GiftRecordBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class GiftRecordListPresenter extends BasePresenter<IModel, GiftRecordListContract.GiftRecordListView> {
  @Inject
  RxErrorHandler errorHandler;
  @Inject
  Application application;
  @Inject
  ImageLoader imageLoader;
  @Inject
  AppManager appManager;

  @Inject
  UserModel model;
  @Inject
  GiftRecordListAdapter adapter;

  private int recordType;
  private long userId;
  /**
   * Becomes true only on a successful response, so a setQuery call after a success does not
   * reload, even if the query changed.
   */
  private boolean hasLoaded = false;
  private int pageIndex = 0;

  @Inject
  public GiftRecordListPresenter(GiftRecordListContract.GiftRecordListView view) {
    super(view);
  }

  public void setQuery(int type, long userId) {
    recordType = type;
    this.userId = userId;
    if (!hasLoaded) loadRecords(true);
  }

  public void loadRecords(boolean isRefresh) {
    if (isRefresh) pageIndex = 1;

    Observable<BaseResponse<List<GiftRecordBean>>> observable;
    // Type 0 sends userId with the page; every other type ignores userId.
    if (recordType == 0) {
      observable = model.fetchGiftRecordsByUser(userId, pageIndex);
    } else {
      observable = model.fetchGiftRecords(pageIndex);
    }

    // The subscribeOn nearest the source runs the request on io. The later subscribeOn(mainThread)
    // makes doOnSubscribe, and so startLoading, run on the main thread.
    observable.subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoading(disposable))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> finishLoading(isRefresh))
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleRecords((BaseResponse<List<GiftRecordBean>>) o);
          }

          public void handleRecords(BaseResponse<List<GiftRecordBean>> response) {
            if (response.isSuccess()) {
              hasLoaded = true;
              pageIndex++;
              // The response body is the list itself and may be null. setNewData receives it as
              // is, and a refresh then shows the empty state.
              List<GiftRecordBean> list = response.getResult();
              if (isRefresh) {
                adapter.setNewData(list);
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
   * The argument is ignored; it only fits the doOnSubscribe callback.
   */
  private void showLoading(Object o) throws Exception {
    mRootView.startLoading();
  }

  private void finishLoading(boolean isPullToRefresh) throws Exception {
    if (isPullToRefresh)
      mRootView.finishRefresh();
    else
      mRootView.finishLoadMore();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Released on destroy; these fields must not be used afterwards.
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
