/*
 * Backs a home screen that fetches the registration target conditions and the stick information
 * and submits an amount. The conditions are fetched in the background on resume and cached in
 * targetConditions, so a later request to show them can be answered without the network. Loading
 * indicators appear only for condition requests made with isLoading true. The other calls rely on
 * RxUtils.applySchedulers and report server messages to the view.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.StickContract;
import com.soltefen.user.mvp.model.HomeModel;
import com.soltefen.user.mvp.model.entity.StickInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.TargetConditionsInfo;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomePresenter extends BasePresenter<IModel, StickContract.HomeView> {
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
  HomeModel homeModel;

  /**
   * Set after the first successful conditions response; from then on initDatas stops prefetching.
   */
  private boolean hasLoaded;
  /**
   * Cached result of getRegisterConditions; every successful fetch overwrites it, and nothing here
   * clears it.
   */
  private TargetConditionsInfo targetConditions;

  @Inject
  public HomePresenter(StickContract.HomeView view) {
    super(view);
  }

  /**
   * Runs on every ON_RESUME of the observed lifecycle, but fetches quietly with isLoading false,
   * and only until one fetch has succeeded.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void initDatas() {
    if (!hasLoaded) loadConditions(false);
  }

  /**
   * With isLoading true the conditions are shown, either from the cache or after a fetch under a
   * loading indicator. With isLoading false they are only fetched and cached, even when a cache
   * already exists.
   */
  public void loadConditions(boolean isLoading) {
    // Reuse the cached conditions when they are requested for display
    if (targetConditions != null && isLoading) {
      mRootView.showTargetConditions(targetConditions);
      return;
    }
    commonModel.getRegisterConditions()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoading(isLoading, disposable))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> finishLoading(isLoading))
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleConditions((BaseResponse<TargetConditionsInfo>) o);
          }

          public void handleConditions(BaseResponse<TargetConditionsInfo> response) {
            if (response.isSuccess()) {
              hasLoaded = true;
              targetConditions = response.getResult();
              // Quiet prefetches store the result without showing anything.
              if (isLoading) mRootView.showTargetConditions(targetConditions);
            } else {
              mRootView.showMessage(response.getMessage());
            }
          }
        });
  }

  /**
   * The disposable is unused; only isLoading decides whether the indicator appears.
   */
  private void showLoading(boolean isLoading, Disposable disposable) throws Exception {
    if (isLoading) {
      mRootView.showLoading();
    }
  }

  private void finishLoading(boolean isLoading) throws Exception {
    if (isLoading) mRootView.hideLoading();
  }

  public void loadStickInfo() {
    homeModel.fetchStickInfo()
        .compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleStickInfo((BaseResponse<StickInfo>) o);
          }

          public void handleStickInfo(BaseResponse<StickInfo> response) {
            if (response.isSuccess()) {
              mRootView.showStick(response.getResult());
            } else {
              mRootView.showMessage(response.getMessage());
            }
          }
        });
  }

  public void submitAmount(float amount) {
    homeModel.submitStick(amount)
        .compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleSubmit((BaseResponse<String>) o);
          }

          public void handleSubmit(BaseResponse<String> response) {
            // The message is shown for success and failure alike; success also calls showProgress
            // on the view.
            mRootView.showMessage(response.getMessage());
            if (response.isSuccess()) {
              mRootView.showProgress();
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Released on destroy; later calls must not depend on these fields.
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
