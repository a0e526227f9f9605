/*
 * Drives the receive-address list screen: it pages address records from UserModel into the
 * injected ReceiveAddressAdapter and keeps the adapter's order and default flag in step after a
 * removal. pageIndex and hasLoaded are the shared state. loadAddressList resets pageIndex to 1 on
 * refresh and advances it after each successful page, while hasLoaded lets initDatas skip the
 * first load once a page has arrived. removeAddress edits the adapter's list in place and then
 * calls moveDefaultToFront so the default entry sits at position 0.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.ReceiveAddressListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.ReceiveAddressAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.GsonFactory;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 收货地址列表
 *
 */
@ActivityScope
public class ReceiveAddressListPresenter extends BasePresenter<com.jess.arms.mvp.IModel, ReceiveAddressListContract.ReceiveAddressListView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    UserModel userModel;

    @Inject
    ReceiveAddressAdapter addressAdapter;

    /**
     * Becomes true only after a successful page; initDatas reads it so the first load is not
     * repeated once data is in.
     */
    private boolean hasLoaded = false;
    /**
     * Page number for the next request. A refresh sets it to 1 before the request, and each
     * successful page adds 1: a refresh loads page 1 and leaves 2, and the next non-refresh call
     * loads page 2 and leaves 3. A failed request leaves it unchanged, so the same page is asked
     * for again.
     */
    private int pageIndex = 0;

    @Inject
    public ReceiveAddressListPresenter(ReceiveAddressListContract.ReceiveAddressListView view) {
        super(view);
    }

    /**
     * Runs when the view's lifecycle reaches ON_CREATE; the first load is a refresh, so paging
     * starts at page 1 and the adapter's data is replaced.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        if(!hasLoaded)
            loadAddressList(true);

        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager();
    }

    /**
     * refresh true restarts from page 1 and replaces the adapter's data; false requests the
     * current pageIndex and appends to what is shown.
     */
    public void loadAddressList(final boolean refresh) {
        if(refresh)
            pageIndex = 1;

        userModel.fetchAddressList(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> updateLoadingState(refresh))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<JsonObject>>(errorHandler) {
                    @Override public void onNext(BaseResponse<JsonObject> resp) {
                        handleResponse(resp);
                    }

                    public void handleResponse(BaseResponse<JsonObject> resp) {
                        if (resp.isSuccess()) {
                            hasLoaded = true;
                            // Advanced only on success, so the next non-refresh call asks for the
                            // following page.
                            pageIndex++;

                            JsonObject response = resp.getResult();
                            // The page arrives as a JsonObject whose "list" member is turned into
                            // ReceiveAddressBean objects; the anonymous TypeToken carries the
                            // generic List type that Gson needs past erasure.
                            List<ReceiveAddressBean> list =
                                    GsonFactory.createGson().fromJson(response.get("list"), new TypeToken<List<ReceiveAddressBean>>() {
                                    }.getType());

                            // A refresh replaces the adapter contents; a later page is appended
                            // after the rows already shown.
                            if (refresh)
                                addressAdapter.setNewData(list);
                            else
                                addressAdapter.addData(list);

                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Called from doFinally. A refresh hides the regular loading state, and a page load goes to
     * the view's other method instead.
     */
    private void updateLoadingState(boolean refresh) throws Exception {
        if (refresh)
            mRootView.hideLoading();
        else
            mRootView.finishLoadMore();
    }

    /**
     * 删除收货地址
     */
    public void removeAddress(long addressId) {
        // Sends the id through userModel.deleteAddress. The server's message is shown whatever
        // the outcome, and only a success edits the list.
        userModel.deleteAddress(addressId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler){
                    @Override public void onNext(BaseResponse resp) {
                        handleResponse(resp);
                    }

                    public void handleResponse(BaseResponse resp) {
                        mRootView.showMessage(resp.getMessage());
                        if (resp.isSuccess()) {
                            List<ReceiveAddressBean> list = addressAdapter.getData();
                            // Linear search for the first row whose id equals addressId; i ends as
                            // its index or -1. For example, ids [5, 8, 9] with addressId 8 give 1,
                            // while addressId 7 gives -1 and nothing is removed.
                            int i = 0;
                            while (true) {
                                if (i >= list.size()) {
                                    i = -1;
                                    break;
                                }
                                ReceiveAddressBean item = list.get(i);
                                if (addressId == item.getId())
                                    break;
                                i++;
                            }
                            if(i != -1)
                                addressAdapter.remove(i); // 删除
                            
                            // Runs even when no row matched, so the default flag and order are
                            // refreshed after every successful call.
                            moveDefaultToFront();   //移动默认地址到最前
                            
                        }
                    }
                });
    }

    /**
     * 默认选中的地址放到最前
     */
    private void moveDefaultToFront() {
        // Works on the adapter's own list in place, so the final notifyDataSetChanged is what
        // makes the view redraw.
        List<ReceiveAddressBean> list = addressAdapter.getData();
        // On an empty list nothing is moved or flagged. Otherwise row 0 is marked default even
        // when no row had the flag, so [A(0), C(0)] ends with A as default.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ReceiveAddressBean item = list.get(i);
                // Only the first row with isDefault 1 is moved, e.g. [A(0), B(1), C(0)] becomes
                // [B, A, C].
                if (item.getIsDefault() == 1) {
                    list.remove(i);
                    list.add(0,item);
                    break;
                }
            }

            // 默认选中第一个
            list.get(0).setIsDefault(1);
        }
        // Called even for an empty list so the view reflects the removed row.
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the injected references are cleared afterwards so the
        // presenter holds none of them once destroyed.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
