/*
 * One layout serves both the balance records and the commission summary, plus a withdraw button.
 * newInstance stores the type in the arguments. initData reads it, wires refresh and load-more to
 * the presenter, and hands the type to the presenter last. The withdraw screen is started for a
 * result, and a RESULT_OK return reloads from the first page. The presenter reports back through
 * showCommission, showEmpty and the two progress callbacks.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.DaggerBalanceListComponent;
import com.soltefen.user.mvp.contract.CommissionContract;
import com.soltefen.user.mvp.model.entity.CommissionInfo;
import com.soltefen.user.mvp.presenter.BalanceListPresenter;
import com.soltefen.user.mvp.ui.activity.BalanceWithdrawalActivity;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

/**
 * 功能描述：余额明细 (type 0, 分页的记录) 或佣金 (type 1, 佣金汇总); 提现进入提现页
 */
public class BalanceListFragment extends BaseFragment<BalanceListPresenter> implements CommissionContract.BalanceListView {

    private static final String ARG_TYPE = "type";
    /**
     * The request code checked in onActivityResult; results for any other code are ignored.
     */
    private static final int REQUEST_WITHDRAW = 1;

    @Inject
    BalanceRecordAdapter adapter;

    @BindView(R2.id.ll_commission_summary)
    View llCommissionSummary;
    @BindView(R2.id.tv_current_commission)
    TextView tvCurrentCommission;
    @BindView(R2.id.tv_total_withdrawal)
    TextView tvTotalWithdrawal;
    @BindView(R2.id.tv_yesterday_profit)
    TextView tvYesterdayProfit;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_record)
    RecyclerView rvRecord;

    /**
     * Also used as the withdrawal mode for the withdraw screen: TYPE_BALANCE 0 becomes mode 0 and
     * TYPE_COMMISSION 1 becomes mode 1.
     */
    private int type;

    /**
     * The type goes into the arguments bundle instead of a field, so it is still there when the
     * system recreates the fragment.
     */
    public static BalanceListFragment newInstance(int type) {
        BalanceListFragment fragment = new BalanceListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBalanceListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_balance_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was built without arguments. A bundle without
        // the key reads as 0, the balance type.
        type = requireArguments().getInt(ARG_TYPE);
        ArmsUtils.configRecyclerView(rvRecord, new LinearLayoutManager(mContext));
        rvRecord.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> mPresenter.loadData(true));
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.loadData(false));
        // setType is called after the adapter and listeners are set, so any load it starts finds
        // the list already wired.
        mPresenter.setType(type);
    }

    @OnClick(R2.id.btn_withdraw)
    public void onWithdrawClicked() {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(BalanceWithdrawalActivity.intent(mContext, type), REQUEST_WITHDRAW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 提现后余额记录或佣金已变
        if (requestCode == REQUEST_WITHDRAW && resultCode == Activity.RESULT_OK) {
            // Reloads from the first page. The result is read only when the withdraw screen
            // closes, so several withdrawals made in one visit are covered by this single reload.
            mPresenter.loadData(true);
        }
    }

    @Override
    public void showCommission(CommissionInfo info) {
        // The summary block is made visible here and is never hidden again in this class.
        llCommissionSummary.setVisibility(View.VISIBLE);
        tvCurrentCommission.setText(NumberFormatUtils.formatNumber(info.getCurrentCommission()));
        tvTotalWithdrawal.setText(NumberFormatUtils.formatNumber(info.getTotalWithdrawal()));
        tvYesterdayProfit.setText(NumberFormatUtils.formatNumber(info.getYesterdayProfit()));
    }

    @Override
    public void dismissProgress() {
        // dismissProgress ends the refresh indicator and hideProgressBar ends the load-more one.
        // The presenter has to call the one matching the load it ran.
        refreshLayout.finishRefresh();
    }

    @Override
    public void hideProgressBar() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        // Each call inflates a new empty view against rvRecord without attaching it, and the
        // adapter swaps it in.
        TextView empty = (TextView) LayoutInflater.from(mContext).inflate(R.layout.user_empty_view, rvRecord, false);
        empty.setText(R.string.user_balance_empty);
        adapter.setEmptyView(empty);
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
