/*
 * Loads a member's profile, the gift catalogue and call requests for a profile screen, and sends
 * gifts. Every request runs as an Rx stream bound to the view's lifecycle and is reported through
 * ErrorHandleSubscriber. For the logged-in user, the profile result is written to both user caches
 * straight away. For anyone else, the profile fetch is chained into an unread-count request on the
 * IM service: userBean is set between the two steps and is shown only after the second one
 * succeeds. Sending a gift runs in order, first the server call through giftModel and then, only
 * on success, the IM message.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.GiftContract;
import com.soltefen.user.mvp.model.UserModel;

import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.cache.ImUserCache;
import me.jessyan.armscomponent.commonsdk.component.im.service.IMService;
import me.jessyan.armscomponent.commonsdk.entity.CallApplyInfo;
import me.jessyan.armscomponent.commonsdk.entity.GiftBean;
import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.GiftModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MemberInfoPresenter extends BasePresenter<IModel, GiftContract.GiftView> {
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
    UserModel userModel;
    @Inject
    GiftModel giftModel;
    /**
     * Filled by ARouter from the service registered at this path, not by Dagger; it stays null
     * until the constructor's inject call has run.
     */
    @Autowired( name = "/im/service/IMService")
    public IMService imService;
    /**
     * Cache of the last successful gift list fetch; it is null until then and is reused by
     * loadGiftList while it is non-empty.
     */
    private List<GiftBean> giftList;
    /**
     * Profile last fetched by fetchMemberInfo; written by the own-user subscriber or by
     * fetchUnreadCount, and read by the other-user subscriber after the chained request.
     */
    private UserBean userBean;

    @Inject
    public MemberInfoPresenter(GiftContract.GiftView rootView) {
        super(rootView);
        // Runs the generated injector, which looks up IMService by its path and stores it in
        // imService; every method that uses imService depends on this having happened.
        ARouter.getInstance().inject(this);
    }

    public void fetchMemberInfo(final long userId, final String imId) {
        // Compares against the logged-in user's id in UserCache to pick the branch: the own
        // profile skips the IM step entirely.
        if(userId==UserCache.getInstance().getUserId()){
            userModel.fetchUserInfo(userId, imId)
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseResponse) o);
                        }
                        public void handleResponse(BaseResponse<UserBean> response){
                            if (response.isSuccess()) {
                                userBean = response.getResult();
                                // The fresh profile replaces the cached own user in both caches
                                // before the view is updated.
                                UserCache.getInstance().setUser(userBean);
                                ImUserCache.getInstance().setUser(userBean);
                                mRootView.showUser(userBean);
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    });
        }else{
            // concatMap waits for the profile response and then subscribes to the unread-count
            // stream, so the subscriber below receives the IM service's response, not the profile.
            userModel.fetchUserInfo(userId, imId)
                    .concatMap(response -> fetchUnreadCount(response))
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseResponse) o);
                        }
                        // The response here is the unread count; its value is not used, and
                        // success only gates showing the profile that fetchUnreadCount stored
                        // in userBean.
                        public void handleResponse(BaseResponse<Integer> response){
                            if (response.isSuccess()) {
                                if(userId==UserCache.getInstance().getUserId()){
                                    UserCache.getInstance().setUser(userBean);
                                }
                                ImUserCache.getInstance().setUser(userBean);
                                mRootView.showUser(userBean);
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * A failed profile response becomes a thrown Exception carrying the server message, which ends
     * the stream with an error handled by errorHandler rather than by showMessage. On success it
     * stores the profile in userBean and then asks the IM service for the unread count under the
     * profile's IM id.
     */
    private ObservableSource fetchUnreadCount(BaseResponse userResponse) throws Exception {
        if (userResponse.isSuccess()) {
            userBean =(UserBean) userResponse.getResult();
            return imService.getUnreadCount(userBean.getImId());
        }
        else {
            throw new Exception(userResponse.getMessage());
        }
    }
    public void loadGiftList() {
        // A cached non-empty list is shown without a request; a null or empty cache fetches again,
        // so an empty catalogue is refetched on each call.
        if(giftList!=null && giftList.size()>0){
            mRootView.showGiftList(giftList);
            return;
        }
        giftModel.fetchGiftList()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse<List<GiftBean>> response){
                        if (response.isSuccess()) {
                            giftList =response.getResult();
                            mRootView.showGiftList(giftList);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * gift must be non-null because its id is read before any request; quantity is passed
     * unchanged to both the server call and the IM message.
     */
    public void sendGift(final String imId, final GiftBean gift, int quantity){
        giftModel.sendGift(imId, gift.getId(), quantity)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        if (response.isSuccess()) {
                            sendGiftToIm(imId, gift, quantity);
                        } else if(response.getStatus()==-1){
                            mRootView.showProgress();
                        }
                        else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Only reached after the server accepted the gift, so the IM message never goes out for a
     * rejected send.
     */
    private void sendGiftToIm(final String imId, GiftBean gift, int quantity){
        imService.sendGift(imId, gift, quantity)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        if (response.isSuccess()) {
                            mRootView.showError(imId);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }
    public void requestCallApply(final String imId, final int callType) {
        commonModel.prepareCall(imId, callType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse<CallApplyInfo> response){
                        if (response.isSuccess()) {
                            CallApplyInfo info = response.getResult();
                            // A money value above zero sends the amount and data to showGiftResult
                            // instead of starting the call. For example, money 5.0 shows the
                            // result, while 0 sends the call notification right away with info's
                            // data.
                            if(info.getMoney()>0f){
                                mRootView.showGiftResult(callType,info.getMoney(),info.getData());
                            }else {
                                String data = info.getData();
                                sendCallMessage(imId, callType, data);
                            }
                        } else if(response.getStatus()==3){
                            mRootView.showProgress();
                        }else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }
    /**
     * Sends through imService directly, with no response handling; requestCallApply also uses it
     * when no money is due.
     */
    public void sendCallMessage(String target, int callType, String data) {
        imService.sendNotification(target, callType, data);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after the base class tears down; the models and
        // imService are left as they are.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
