/*
 * Loads the share information for the QR-code sharing screen as soon as the view is created and
 * passes it to the view. The single request goes through OtherModel and is composed with
 * RxUtils.applySchedulers for the view. Failures are reported to the injected RxErrorHandler.
 * onDestroy clears the injected framework references.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.ShareContract;
import com.soltefen.user.mvp.model.OtherModel;
import com.soltefen.user.mvp.model.entity.ShareInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 *  二维码分享
 *
 */
@ActivityScope
public class ShareQRCodePresenter extends BasePresenter<com.jess.arms.mvp.IModel, ShareContract.ShareQRCodeView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    CommonModel commonModel;
    @Inject
    OtherModel otherModel;
    @Inject
    ToolModel toolModel;

    @Inject
    public ShareQRCodePresenter(ShareContract.ShareQRCodeView view) {
        super(view);
    }

    /**
     * Runs at ON_CREATE and has no separate reload method, so the share info is fetched once per
     * creation of the view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        otherModel.fetchShareInfo()
                  .compose(RxUtils.applySchedulers(mRootView))
                  .subscribe(new ErrorHandleSubscriber<BaseResponse<ShareInfo>>(errorHandler){
                      @Override public void onNext(BaseResponse<ShareInfo> resp) {
                          handleResponse(resp);
                      }

                      public void handleResponse(BaseResponse<ShareInfo> resp) {
                          // The server message is shown before the success check, so the user sees
                          // it whether or not showShareInfo follows.
                          mRootView.showMessage(resp.getMessage());
                          if (resp.isSuccess()) {
                              mRootView.showShareInfo(resp.getResult());
                          }
                      }
                  });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown; the model fields are left in
        // place.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
