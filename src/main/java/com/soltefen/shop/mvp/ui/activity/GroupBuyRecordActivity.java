/*
 * Lists the user's group-buy records filtered by status, with win/lose counts and an auto-join
 * switch. The filter lives in the presenter: initData and tab taps call setStatus, and
 * requestRecords then carries only a first-page flag, so refresh and load-more reuse the stored
 * status. Row buttons go through onRecordAction. Picking up goods takes two steps: the record id
 * is stored, the address list is opened for a result, and onActivityResult sends both ids to the
 * presenter. The presenter replies through showGroupBuyRecords, setAutoGroup, finishRefresh,
 * finishLoadMore and showEmpty.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.di.component.DaggerGroupBuyRecordComponent;
import com.soltefen.shop.mvp.contract.GroupBuyRecordContract;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordBean;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordInfo;
import com.soltefen.shop.mvp.presenter.GroupBuyRecordPresenter;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyRecordAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;
import me.jessyan.armscomponent.commonsdk.utils.RouterHelper;

/**
 * 功能描述：拼团记录: 拼中/未拼中次数, 自动拼团开关, 寄售协议; 按状态筛选, 下拉刷新、上拉加载下一页;
 * 每条记录按状态可看详情、取消拼团、选择提货 (选收货地址)、转寄售
 */
public class GroupBuyRecordActivity extends BaseActivity<GroupBuyRecordPresenter> implements GroupBuyRecordContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Request code that onActivityResult checks to recognise the address picker's reply.
     */
    private static final int REQUEST_ADDRESS = 0x110;
    /**
     * 筛选标签对应的记录状态 (接口的 success), 与 tabs 的顺序一致: 全部, 拼团中, 已拼中, 已完成, 未拼中
     */
    private static final int[] STATUSES = {0, -1, 1, 2, 3};

    /**
     * 与 presenter 里的是同一个 adapter, presenter 给它填每一页
     */
    @Inject
    GroupBuyRecordAdapter adapter;

    @BindView(R2.id.tv_bingo_num)
    TextView tvBingoNum;
    @BindView(R2.id.tv_no_bingo_num)
    TextView tvNoBingoNum;
    @BindView(R2.id.switch_auto)
    SwitchCompat switchAuto;
    @BindViews({R2.id.tv_status_all, R2.id.tv_status_grouping, R2.id.tv_status_bingo, R2.id.tv_status_done, R2.id.tv_status_no_bingo})
    List<TextView> tabs;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private View emptyView;
    /**
     * 选择提货时等待收货地址的记录
     */
    private long packupRecordId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupBuyRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_buy_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The tapped button's id decides the action for the record at that row.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onRecordAction(view.getId(), adapter.getItem(position)));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // 开关先变, 请求失败时 presenter 经 setAutoGroup 把它改回
        switchAuto.setOnClickListener(v -> mPresenter.updateAutoGroup(switchAuto.isChecked() ? 1 : 0));
        // Index 0 of the tabs and of STATUSES both mean the initial "all" filter, status 0.
        tabs.get(0).setSelected(true);
        mPresenter.setStatus(STATUSES[0]);
    }

    /**
     * Button ids that match no branch are ignored.
     */
    private void onRecordAction(int id, GroupBuyRecordBean record) {
        if (id == R.id.btn_detail) {
            GroupBuyRecordDetailActivity.start(this, record.getId(), record.getGoodsId());
        } else if (id == R.id.btn_cancel_group_buy) {
            mPresenter.cancelRecord(record.getId());
        } else if (id == R.id.btn_select_packup) {
            // Saved because the address arrives later in onActivityResult, which has no link back
            // to the row.
            packupRecordId = record.getId();
            Bundle bundle = new Bundle();
            // Opens the address list through the router in select mode and waits for its result
            // under REQUEST_ADDRESS.
            bundle.putBoolean("isSelect", true);
            RouterHelper.navigateForResult(this, "/user/ReceiveAddressListActivity", bundle, REQUEST_ADDRESS);
        } else if (id == R.id.btn_conversion_consignment) {
            mPresenter.consignRecord(record.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data sends nothing, leaving the stored record id unused.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            // The chosen address is read from the extras, keyed by ReceiveAddressBean's simple
            // class name.
            ReceiveAddressBean address = (ReceiveAddressBean) data.getExtras().getSerializable(ReceiveAddressBean.class.getSimpleName());
            mPresenter.pickUpRecord(packupRecordId, address.getId());
        }
    }

    @OnClick({R2.id.tv_status_all, R2.id.tv_status_grouping, R2.id.tv_status_bingo, R2.id.tv_status_done, R2.id.tv_status_no_bingo, R2.id.tv_agreement})
    public void onViewClicked(View view) {
        // The agreement link shares this click binding but is not a tab, so it returns before the
        // tab loop.
        if (view.getId() == R.id.tv_agreement) {
            mPresenter.showAgreement();
            return;
        }
        // Tab index maps to STATUSES: tapping the fourth tab (index 3) sets status 2.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(tabs.get(i) == view);
            if (tabs.get(i) == view) {
                mPresenter.setStatus(STATUSES[i]);
            }
        }
        // After the filter changes, page one is fetched again.
        mPresenter.requestRecords(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true reloads page one with the presenter's stored status.
        mPresenter.requestRecords(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false appends the next page with the same status.
        mPresenter.requestRecords(false);
    }

    @Override
    public void showGroupBuyRecords(GroupBuyRecordInfo record) {
        // The counts are filled into string resources that take a format argument.
        tvBingoNum.setText(getString(R.string.shop_group_bingo_num, record.getBingoNum()));
        tvNoBingoNum.setText(getString(R.string.shop_group_no_bingo_num, record.getNoBingoNum()));
        // Goes through setAutoGroup so the switch matches the server's value on every result.
        setAutoGroup(record.getAutoStatus());
    }

    /**
     * 加载下一页结束
     */
    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * 刷新 (第一页) 结束
     */
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * 第一页没有记录
     */
    @Override
    public void showEmpty() {
        // Inflated only once and reused on later empty results.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.public_empty_page, recyclerView, false);
        }
        adapter.setEmptyView(emptyView);
    }

    @Override
    public Activity getActivity() {
        // Exposes this screen to the presenter as an Activity through the view contract.
        return this;
    }

    /**
     * 自动拼团开关: 1 开, 0 关
     */
    @Override
    public void setAutoGroup(int autoGroup) {
        // Any value other than 1 turns the switch off.
        switchAuto.setChecked(autoGroup == 1);
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
