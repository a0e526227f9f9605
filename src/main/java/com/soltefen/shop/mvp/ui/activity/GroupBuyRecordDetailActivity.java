/*
 * Shows a list of records for one order and goods pair. start passes the ids as extras, and
 * initData hands them to the presenter through setIds before any listener is registered, so the
 * ids are set before either refreshLayout callback can fire. The injected presenter drives the
 * screen through the view contract. The callbacks onRefresh and onLoadMore ask it for records with
 * true or false.
 * It answers through finishRefresh, finishLoadMore, showEmpty, showLoading, hideLoading and
 * showMessage.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.di.component.GroupBuyRecordDetailComponent;
import com.soltefen.shop.mvp.contract.GroupBuyRecordDetailContract;
import com.soltefen.shop.mvp.presenter.GroupBuyRecordDetailPresenter;
import com.soltefen.shop.mvp.ui.adapter.GroupbuyRecordDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;

/**
 * Implements both OnLoadMoreListener and OnRefreshListener so that this one instance can be
 * registered with refreshLayout under each of those types in initListeners.
 */
public class GroupBuyRecordDetailActivity extends BaseActivity<GroupBuyRecordDetailPresenter>
        implements GroupBuyRecordDetailContract.GroupBuyRecordDetailView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    @Inject
    GroupbuyRecordDetailAdapter adapter;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;
    private View emptyView;
    private LoadingDialog loadingDialog;

    /**
     * Stores the ids as long extras under orderId and goodsId, and initData reads the same keys,
     * so renaming a key on one side breaks the hand-off.
     */
    public static void start(Context context, long orderId, long goodsId) {
        Intent intent = new Intent(context, GroupBuyRecordDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putLong("goodsId", goodsId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Supplies mPresenter and adapter, which initData and initRecyclerView both dereference.
        GroupBuyRecordDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        Bundle bundle = getIntent().getExtras();
        // With no extras, setIds is skipped entirely; if the bundle exists but a key is missing,
        // getLong reads it as 0.
        if (bundle != null) {
            long orderId = bundle.getLong("orderId");
            long goodsId = bundle.getLong("goodsId");
            mPresenter.setIds(orderId, goodsId);
        }

        initListeners();
        initRecyclerView();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        // recyclerView添加 Adapter
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes true, while onLoadMore below passes false; that flag is the only thing telling the
     * presenter which callback fired.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestRecords(true);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestRecords(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        // Inflated once and reused on later calls; the null root means no parent layout params are
        // applied.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.public_empty_page, null, false);
        }
        adapter.setEmptyView(emptyView);
    }

    private void setLoadingVisible(boolean visible) {
        // Built lazily on first use, so a hideLoading before any showLoading still creates a
        // dialog just to dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }

        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // TextUtils.isEmpty also treats null as empty, so neither null nor "" shows a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
