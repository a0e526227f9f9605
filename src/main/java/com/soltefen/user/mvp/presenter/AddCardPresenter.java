/*
 * Submits a new card through the user model and closes the screen once the server accepts it. The
 * request is bound to the view's destroy event through RxUtil.bindToDestroy, so its result is no
 * longer delivered after the view goes away. The server message is shown for every response, and
 * only a successful one calls killMyself. Stream errors are handled by the injected
 * RxErrorHandler, not here.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.AddCardContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.CardBean;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 有关presenter的功能都放到这个类处理,如操作model,view;或者其他操作
 * </p>
 */
@ActivityScope
public class AddCardPresenter extends BasePresenter<IModel, AddCardContract.View> {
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
    public AddCardPresenter(AddCardContract.View rootView) {
        super(rootView);
    }

    /**
     * The bean is passed to the model unchanged; this method checks none of its fields.
     */
    public void addCard(CardBean bean) {
        userModel.addCard(bean)
                .compose(RxUtil.bindToDestroy(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseResponse) result);
                    }

                    public void handleResult(BaseResponse response) {
                        // The message is shown before the success check, so the user sees the
                        // server's text in both outcomes.
                        mRootView.showMessage(response.getMessage());
                        if(response.isSuccess()){
                            mRootView.killMyself();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected helpers are cleared; userModel is kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
