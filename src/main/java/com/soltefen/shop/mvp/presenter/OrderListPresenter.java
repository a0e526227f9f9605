/*
 * Pages orders of one type from OrderModel into the injected OrderListAdapter and runs per-row
 * actions on it. setOrderType fixes the type and starts the first page. loadOrders keeps pageNum
 * as the next page to ask for, and either replaces or appends the adapter's data. The loaded flag,
 * set by the first successful page, gates both the initial load and the refresh/load-more
 * indicators. payOrder, cancelOrder and confirmReceipt each send one request and act on
 * the adapter position the caller gave.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.OrderListContract;
import com.soltefen.shop.mvp.model.OrderModel;
import com.soltefen.shop.mvp.model.entity.OrderBean;
import com.soltefen.shop.mvp.ui.adapter.OrderListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.pay.PayUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class OrderListPresenter extends BasePresenter<com.jess.arms.mvp.IModel, OrderListContract.OrderListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    OrderModel orderModel;
    @Inject
    OrderListAdapter adapter;

    private boolean loaded = false;
    /**
     * Next page to request; the first call comes through setOrderType with refresh set, which
     * moves it from 0 to 1.
     */
    private int pageNum = 0;
    private int orderType;

    @Inject
    public OrderListPresenter(OrderListContract.OrderListView view) {
        super(view);
    }

    /**
     * The type is stored before loading so the request uses it. Once a page has loaded, later
     * calls only change the type for the next loadOrders and start no request.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
        if (!loaded) {
            loadOrders(true);
        }
    }

    /**
     * The second subscribeOn(mainThread) makes showLoading run on the main thread, while the
     * request itself is subscribed on Schedulers.io().
     */
    public void loadOrders(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        }
        // Example of paging: a refresh asks for page 1 and a success makes pageNum 2, then
        // load-more asks for 2 and a success makes it 3. A failure leaves pageNum unchanged, so a
        // retry asks for the same page.
        orderModel.loadOrderList(orderType, pageNum)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> OrderListPresenter.this.showLoading(refresh, disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> OrderListPresenter.this.hideLoading(refresh))
            .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleListResponse((BaseListResponse<OrderBean>) o);
                }

                public void handleListResponse(BaseListResponse<OrderBean> response) {
                    if (response.isSuccess()) {
                        loaded = true;
                        pageNum++;
                        List<OrderBean> beans = response.getResult().getListData();

                        // On refresh, even a null or empty list replaces the adapter data and also
                        // calls mRootView.showEmpty; on load-more the list is appended as returned.
                        if (refresh) {
                            adapter.setNewData(beans);
                            if (beans == null || beans.size() == 0) {
                                mRootView.showEmpty();
                            }
                        } else {
                            adapter.addData(beans);
                        }
                    }
                    // Runs for success and failure alike, so every page response shows its
                    // message.
                    mRootView.showMessage(response.getMessage());
                }
            });
    }

    // Refresh/load-more indicators are only driven once the first page has loaded.
    private void showLoading(boolean refresh, Disposable disposable) throws Exception {
        if (loaded) {
            if (refresh) {
                mRootView.startRefresh();
            } else {
                mRootView.startLoadMore();
            }
        }
    }

    /**
     * doFinally runs after onNext, so the first successful page has already set loaded here. The
     * finish call is therefore made for that request even though showLoading skipped the matching
     * start call.
     */
    private void hideLoading(boolean refresh) throws Exception {
        if (loaded) {
            if (refresh) {
                mRootView.finishRefresh();
            } else {
                mRootView.finishLoadMore();
            }
        }
    }

    public void payOrder(String orderId) {
        orderModel.queryOrderPayment(orderId)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse<String> response) {
                    if (response.isSuccess()) {
                        // The result string is passed unchanged to PayUtils.startPay along with
                        // mRootView.getActivity().
                        PayUtils.startPay(mRootView.getActivity(), response.getResult());
                    } else {
                        mRootView.showMessage(response.getMessage());
                    }
                }
            });
    }

    public void cancelOrder(int position, long orderId) {
        // Sends cancelOrder with an empty remark; on success the row at the position given
        // at call time is removed.
        orderModel.cancelOrder(orderId, "")
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse response) {
                    if (response.isSuccess()) {
                        adapter.remove(position);
                    } else {
                        mRootView.showMessage(response.getMessage());
                    }
                }
            });
    }

    public void confirmReceipt(int position, long orderId) {
        orderModel.finishOrder(orderId)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse response) {
                    mRootView.showMessage(response.getMessage());
                    if (response.isSuccess()) {
                        OrderBean item = adapter.getItem(position);
                        // The adapter item is edited in place to status 3 and only its row is
                        // redrawn, with no page reload.
                        item.setStatus(3);
                        adapter.notifyItemChanged(position);
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
