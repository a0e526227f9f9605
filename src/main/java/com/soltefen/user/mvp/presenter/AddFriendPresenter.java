/*
 * Sends a friend request over the IM service. The message is a JSON copy of the cached current
 * user plus an optional reason, and the target user is recorded locally once the send succeeds.
 * The IM service is filled in by ARouter in the constructor, not by the @Inject graph. When the
 * target has a remark name, the remark update runs first and the message goes out only if that
 * update succeeded; otherwise the message is sent directly. Both paths show the response message,
 * save the user through CommonAccess and close the view on success.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.AddFriendContract;
import com.soltefen.user.mvp.model.UserModel;

import io.reactivex.ObservableSource;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.component.im.service.IMService;
import me.jessyan.armscomponent.commonsdk.data.CommonAccess;
import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtil;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 有关presenter的功能都放到这个类处理,如操作model,view;或者其他操作
 * </p>
 */
@ActivityScope
public class AddFriendPresenter extends BasePresenter<IModel, AddFriendContract.View> {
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
    /**
     * Assigned by the ARouter.inject call in the constructor, which looks the service up by this
     * route path.
     */
    @Autowired(name = "/im/service/IMService")
    public IMService imService;

    @Inject
    public AddFriendPresenter(AddFriendContract.View rootView) {
        super(rootView);
        // Has to run here so that imService is set before addFriend can use it.
        ARouter.getInstance().inject(this);
    }

    public void addFriend(UserBean user, String reason) {
        UserBean selfInfo = UserCache.getInstance().getUser();
        // Requires a cached user. Gson turns null into JsonNull, and getAsJsonObject on that
        // throws instead of building a payload.
        JsonObject addJson = new Gson().toJsonTree(selfInfo, UserBean.class).getAsJsonObject();
        // A null or empty reason adds no "reason" key. For example, reason "hi" adds "reason":"hi"
        // next to the user's own fields.
        if(!TextUtils.isEmpty(reason)){
            addJson.addProperty("reason", reason);
        }
        // With no remark name, the remark update is skipped and the request is sent straight
        // away.
        if (TextUtils.isEmpty(user.getRemarkName())) {
            imService.sendMessage(user.getImId(), addJson.toString())
                    .compose(RxUtil.bindToDestroy(mRootView))
                    .subscribe(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object result) {
                            handleResult((BaseResponse) result);
                        }

                        public void handleResult(BaseResponse response) {
                            mRootView.showMessage(response.getMessage());
                            if (response.isSuccess()) {
                                // The target is saved only after the send succeeded, so a failed
                                // request leaves local data unchanged.
                                CommonAccess.getInstance().saveUser(user);
                                mRootView.killMyself();
                            }
                        }
                    });
        } else {
            // 更新备注名，再发送好友请求
            userModel.updateRemark(user.getImId(), user.getRemarkName())
                    .concatMap(baseResponse -> sendFriendRequest(user, addJson, baseResponse))
                    .compose(RxUtil.bindToDestroy(mRootView))
                    .subscribe(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object result) {
                            handleResult((BaseResponse) result);
                        }

                        public void handleResult(BaseResponse response) {
                            mRootView.showMessage(response.getMessage());
                            if (response.isSuccess()) {
                                CommonAccess.getInstance().saveUser(user);
                                mRootView.killMyself();
                            }
                        }
                    });
        }
    }

    /**
     * Used inside concatMap. A successful remark update is turned into the IM send. A failed one
     * is thrown as an Exception carrying the server message, which ends the chain so no request is
     * sent; the error then reaches errorHandler instead of handleResult.
     */
    private ObservableSource sendFriendRequest(UserBean bean, JsonObject addJson, BaseResponse baseResponse) throws Exception {
        if (baseResponse.isSuccess()) {
            return imService.sendMessage(bean.getImId(), addJson.toString());
        } else {
            throw new Exception(baseResponse.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected helpers are cleared; userModel and imService are
        // kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
