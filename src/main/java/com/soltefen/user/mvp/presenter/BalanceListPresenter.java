/*
 * Loads the rows of a balance list screen into the injected BalanceRecordAdapter, with the source
 * chosen by type. Type 1 fetches one commission summary, passes it to the view and turns it into
 * three adapter rows. Any other type pages through balance records, replacing the list on refresh
 * and appending on load-more. The fields type, pageIndex and hasLoaded are shared between setType,
 * loadData and the response callbacks, which observeOn delivers on the main thread. Every request,
 * whether it succeeds or fails, ends by closing the matching progress indicator.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.CommissionContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceRecordBean;
import com.soltefen.user.mvp.model.entity.CommissionInfo;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class BalanceListPresenter extends BasePresenter<IModel, CommissionContract.BalanceListView> {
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
  BalanceRecordAdapter adapter;

  /**
   * Record category forwarded to fetchBalanceRecords; the value 1 switches to the commission
   * summary instead.
   */
  private int type;
  /**
   * Set only after a successful response, so setType keeps retrying the first load until one
   * succeeds. After that it never reloads, even when the type changes.
   */
  private boolean hasLoaded = false;
  /**
   * Next page to request. A refresh resets it to 1 and each successful page advances it, so a
   * refresh asks for page 1, success makes it 2, and the next load-more asks for page 2.
   */
  private int pageIndex = 0;

  @Inject
  public BalanceListPresenter(CommissionContract.BalanceListView view) {
    super(view);
  }

  public void setType(int type) {
    this.type = type;
    if (!hasLoaded) loadData(true);
  }

  public void loadData(boolean isRefresh) {
    if (isRefresh) pageIndex = 1;
    if (type == 1) {
      // Type 1 shows the commission summary as three fixed rows
      model.fetchCommission()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(() -> finishFirstLoading(isRefresh))
          .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
          .subscribe(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(Object o) {
              handleCommission((BaseResponse<CommissionInfo>) o);
            }

            // Paging plays no part here: pageIndex is not advanced, so every call, refresh or not,
            // replaces the list with the same three rows built from one CommissionInfo and sharing
            // its time. A failed response keeps the current rows and only shows the server
            // message.
            public void handleCommission(BaseResponse<CommissionInfo> response) {
              if (response.isSuccess()) {
                hasLoaded = true;
                CommissionInfo info = response.getResult();
                mRootView.showCommission(info);

                BalanceRecordBean sup = new BalanceRecordBean();
                sup.setTitle("未拼中广告补贴");
                sup.setMoney(info.getNotMoney());
                sup.setTime(info.getTime());

                BalanceRecordBean team = new BalanceRecordBean();
                team.setTitle("销售业绩提成");
                team.setMoney(info.getTeamMoney());
                team.setTime(info.getTime());

                BalanceRecordBean rate = new BalanceRecordBean();
                rate.setTitle("分红");
                rate.setMoney(info.getPoolRate());
                rate.setTime(info.getTime());

                List<BalanceRecordBean> list = new ArrayList<>();
                list.add(sup);
                list.add(team);
                list.add(rate);
                adapter.setNewData(list);
              } else {
                mRootView.showMessage(response.getMessage());
              }
            }
          });
    } else {
      model.fetchBalanceRecords(type, pageIndex)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(() -> finishLoading(isRefresh))
          .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
          .subscribe(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(Object o) {
              handleRecords((BaseListResponse<BalanceRecordBean>) o);
            }

            public void handleRecords(BaseListResponse<BalanceRecordBean> response) {
              if (response.isSuccess()) {
                hasLoaded = true;
                pageIndex++;
                // getResult() is dereferenced directly, so a successful response must carry a
                // result object; only the inner list may be null or empty.
                List<BalanceRecordBean> list = response.getResult().getListData();
                if (isRefresh) {
                  adapter.setNewData(list);
                  // The empty state is shown only on refresh; an empty load-more page just appends
                  // nothing.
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
  }

  /**
   * Called from doFinally, which runs after completion, error or disposal through the lifecycle
   * binding. Refresh calls close the progress dialog and load-more calls hide the progress bar.
   */
  private void finishFirstLoading(boolean isPullToRefresh) throws Exception {
    if (isPullToRefresh)
      mRootView.dismissProgress();
    else
      mRootView.hideProgressBar();
  }

  private void finishLoading(boolean isPullToRefresh) throws Exception {
    if (isPullToRefresh)
      mRootView.dismissProgress();
    else
      mRootView.hideProgressBar();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops references to app-wide objects once the view is gone; nothing may use these fields
    // after onDestroy.
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
