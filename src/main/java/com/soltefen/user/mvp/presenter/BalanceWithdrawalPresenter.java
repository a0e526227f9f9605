/*
 * Drives a cash withdrawal screen through three server calls whose results go straight to the
 * view. Setting the withdraw type fetches the details for that type, the password is checked
 * before submission, and submission sends the chosen account and amount. Each call
 * shows the server message and, on success, moves the view on. Threading and lifecycle binding are
 * delegated to RxUtils.applySchedulers with the view.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.CashWithdrawalContract;
import com.soltefen.user.mvp.model.RechargeModel;
import com.soltefen.user.mvp.model.entity.CashWithdrawalInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BalanceWithdrawalPresenter extends BasePresenter<IModel, CashWithdrawalContract.BalanceWithdrawalView> {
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
  RechargeModel rechargeModel;

  /**
   * Assigned only through setWithdrawType, so a loadWithdrawalInfo call made before that sends the
   * default 0.
   */
  private int withdrawType;

  @Inject
  public BalanceWithdrawalPresenter(CashWithdrawalContract.BalanceWithdrawalView view) {
    super(view);
  }

  /**
   * Every call refetches, even when the type is the same as before.
   */
  public void setWithdrawType(int type) {
    withdrawType = type;
    loadWithdrawalInfo();
  }

  public void loadWithdrawalInfo() {
    rechargeModel.fetchCashWithdrawalInfo(withdrawType)
        .compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleWithdrawalInfo((BaseResponse<CashWithdrawalInfo>) o);
          }

          public void handleWithdrawalInfo(BaseResponse<CashWithdrawalInfo> response) {
            if (response.isSuccess()) {
              mRootView.showCashWithdrawal(response.getResult());
            } else {
              // A failed load shows the message and then closes the screen through killMyself.
              mRootView.showMessage(response.getMessage());
              mRootView.killMyself();
            }
          }
        });
  }

  public void checkPassword(String password) {
    commonModel.checkPassword(password)
        .compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleCheck((BaseResponse<Object>) o);
          }

          // The server message is shown whether or not the check passed, and only a passing check
          // moves the view on with onPasswordChecked. Network errors go to errorHandler and never reach
          // this method.
          public void handleCheck(BaseResponse<Object> response) {
            mRootView.showMessage(response.getMessage());
            if (response.isSuccess()) {
              mRootView.onPasswordChecked();
            }
          }
        });
  }

  public void submitWithdrawal(int mode, int bankType, long accountId, float amount) {
    // Mode 1 is submitted as type 3
    int type = mode == 1 ? 3 : mode;
    rechargeModel.submitCashWithdrawal(type, bankType, accountId, amount)
        .compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleSubmit((BaseResponse<Object>) o);
          }

          // On success the view's onWithdrawalSubmitted is called; on failure only the message appears
          // and the view stays as it is.
          public void handleSubmit(BaseResponse<Object> response) {
            mRootView.showMessage(response.getMessage());
            if (response.isSuccess()) {
              mRootView.onWithdrawalSubmitted();
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Released once the screen is destroyed; no later call may use these fields.
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
