/*
 * Sends the edits made on a profile editing screen to the server: avatar upload, verification
 * codes, name, phone number, address, full profile and remark name. Each call binds its request to
 * the view's lifecycle and shows the server message. On success, most of them end the edit through
 * finishEdit. Phone number and full-profile edits also rewrite UserCache. Those two edits and the
 * remark edit post the changed user on EventBus with the tag userupdate_user_info for subscribers
 * elsewhere.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.ModifyMemberInfoContract;
import com.soltefen.user.mvp.model.SettingModel;
import com.soltefen.user.mvp.model.UserModel;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ModifyMemberInfoPresenter extends BasePresenter<IModel, ModifyMemberInfoContract.View>{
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
    ToolModel toolModel;
    @Inject
    CommonModel commonModel;
    @Inject
    SettingModel settingModel;
    @Inject
    public ModifyMemberInfoPresenter(ModifyMemberInfoContract.View rootView) {
        super(rootView);
    }

    public void uploadAvatar(String filePath){
        // The path is checked locally first; a missing file shows a message and returns without
        // any request.
        File file = new File(filePath);
        if(!file.exists()){
            mRootView.showMessage("文件已损坏,请重新选择!");
            return;
        }
        commonModel.uploadAvatar(file)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse<String> response){
                        if (response.isSuccess()) {
                            // The result string goes straight to showAvatar; no cached profile is
                            // changed here.
                            mRootView.showAvatar(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }
    /**
     * Asks commonModel.sendVerifyCode for a code for this operation and phone number. The server
     * message is always shown, and then showCodeSent or showCodeFailed tells the view which way it
     * went.
     */
    public void sendVerifyCode(String operation, String phoneNumber){
        commonModel.sendVerifyCode(operation, phoneNumber)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.showCodeSent();
                        } else {
                            mRootView.showCodeFailed();
                        }
                    }
                });
    }
    /**
     * newName and code go to userModel.submitVerification; nothing is cached locally, and on
     * success only finishEdit is called.
     */
    public void updateUserName(String newName, String code){
        userModel.submitVerification(newName, code)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.finishEdit();
                        }
                    }
        });
    }
    public void updatePhoneNumber(String newOne, String code){
        userModel.bindMobileNumber(newOne,code)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            // The cached user is changed in place, saved back and posted, so
                            // listeners receive the same object that UserCache holds; this assumes
                            // a user is cached.
                            UserBean userBean = UserCache.getInstance().getUser();
                            userBean.setPhoneNumber(newOne);
                            UserCache.getInstance().setUser(userBean);
                            EventBus.getDefault().post(userBean,"userupdate_user_info");
                            mRootView.finishEdit();
                        }
                    }
                });
    }
    /**
     * Province, city and address are passed as given; no local copy is updated on success.
     */
    public void updateAddress(String province,String city,String address){
        userModel.editPayPassword(province, city, address)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.finishEdit();
                        }
                    }
                });
    }
    public void saveUserInfo(UserBean bean){
        userModel.updateUser(bean)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            // The bean that was sent, not a server copy, becomes the cached user.
                            UserCache.getInstance().setUser(bean);
                            EventBus.getDefault().post(bean,"userupdate_user_info");
                            mRootView.finishEdit();
                        }
                    }
        });
    }
    public void onPasswordChecked(String oldPassword, String newPassword){

    }
    public void updateRemarkName(UserBean userBean, String remarkName){
        // The request is keyed by the user's IM id. On success the passed object gets the new
        // remark in place and is posted, while UserCache is left unchanged.
        userModel.updateRemark(userBean.getImId(), remarkName)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response){
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            userBean.setRemarkName(remarkName);
                            EventBus.getDefault().post(userBean,"userupdate_user_info");
                            mRootView.finishEdit();
                        }
                    }
                });
    }
    public void onEditCancelled(){

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after the base class tears down.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
