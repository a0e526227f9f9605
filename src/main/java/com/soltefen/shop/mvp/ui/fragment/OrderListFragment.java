/*
 * Shows one page of the user's orders, for the single status passed to newInstance, in a list the
 * presenter fills page by page. The refresh layout's pull-to-refresh and load-more gestures call
 * loadOrders(true) and loadOrders(false), and the presenter ends them through finishRefresh and
 * finishLoadMore. On the first onResume the fragment only hands its status to the presenter with
 * setOrderType; every later resume reloads the first page. Tapping a row opens the order's detail
 * screen, and the row's buttons go through onOrderAction to a presenter call or another screen.
 */
package com.soltefen.shop.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.di.component.DaggerOrderListComponent;
import com.soltefen.shop.mvp.contract.OrderListContract;
import com.soltefen.shop.mvp.model.entity.OrderBean;
import com.soltefen.shop.mvp.presenter.OrderListPresenter;
import com.soltefen.shop.mvp.ui.activity.CommentOrderActivity;
import com.soltefen.shop.mvp.ui.activity.OrderDetailActivity;
import com.soltefen.shop.mvp.ui.adapter.OrderListAdapter;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 功能描述：我的订单的一页: 一种状态 (0 待付款, 1 待发货, 2 待收货, 3 已完成) 的订单, 分页; 付款、取消、确认收货、详情和评价
 */
public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderListContract.OrderListView {

    /**
     * Bundle key that newInstance writes the status under and initData reads it back from.
     */
    private static final String ARG_STATUS = "status";

    /**
     * Supplied by DaggerOrderListComponent in setupFragmentComponent; initData sets its click
     * listeners and attaches it to the list.
     */
    @Inject
    OrderListAdapter adapter;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Copied from the arguments in initData and given to the presenter on the first resume.
     */
    private int status;
    /**
     * False until the first onResume finishes; picks between handing over the status and
     * reloading.
     */
    private boolean shown;
    /**
     * Inflated on the first showEmpty and reused on later empty results.
     */
    private View emptyView;

    /**
     * The status goes into the arguments Bundle rather than a constructor, so it is still there
     * when the system re-creates the fragment.
     */
    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and fills its @Inject fields.
        DaggerOrderListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set, so this fragment must be created
        // through newInstance.
        status = requireArguments().getInt(ARG_STATUS);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> OrderDetailActivity.start(getActivity(), adapter.getItem(position).getId()));
        // Passes the clicked child view's id, its position and its order to onOrderAction.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onOrderAction(view.getId(), position, adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        // true reloads from the first page; load-more passes false to fetch the next page.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.loadOrders(true));
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.loadOrders(false));
    }

    /**
     * 只有当前页会 resume: 第一次显示时加载第一页, 以后 (换回这一页, 从详情或评价回来) 刷新, 订单可能已变
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shown) {
            mPresenter.loadOrders(true);
        } else {
            mPresenter.setOrderType(status);
        }
        // Set after the check, so only the very first resume takes the setOrderType branch.
        shown = true;
    }

    /**
     * Payment uses the order number; cancel and confirm pass the row position together with the
     * order id. Any child id not listed opens the detail screen.
     */
    private void onOrderAction(int id, int position, OrderBean order) {
        if (id == R.id.btn_payment) {
            mPresenter.payOrder(order.getOrderSn());
        } else if (id == R.id.btn_cancel_order) {
            mPresenter.cancelOrder(position, order.getId());
        } else if (id == R.id.btn_confirm_receive) {
            mPresenter.confirmReceipt(position, order.getId());
        } else if (id == R.id.btn_evaluate) {
            // Only an order whose comment status is 0 opens the comment screen; for any other
            // value the tap does nothing.
            if (order.getCommentStatus() == 0) {
                CommentOrderActivity.start(getActivity(), order.getId());
            }
        } else {
            // 订单详情, 查看物流 (详情里有物流公司和单号)
            OrderDetailActivity.start(getActivity(), order.getId());
        }
    }

    @Override
    public void showEmpty() {
        if (emptyView == null) {
            // recyclerView is given only as parent for layout params; attachToRoot is false, so
            // the adapter places the view.
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.public_empty_page, recyclerView, false);
        }
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void startRefresh() {
        // 刷新由下拉或 onResume 发起, 没有要另外显示的
    }

    @Override
    public void startLoadMore() {
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
