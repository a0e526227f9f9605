/*
 * Hosts BalanceListFragment for either the balance record list or the commission view. It picks
 * the screen title from the "type" extra and passes the same type on to the fragment.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.soltefen.user.R;
import com.soltefen.user.mvp.ui.fragment.BalanceListFragment;

/**
 * 功能描述：余额明细 / 佣金, 只承载 BalanceListFragment
 */
public class BalanceListActivity extends BaseActivity<IPresenter> {

    /** 余额明细: 分页的余额记录 */
    public static final int TYPE_BALANCE = 0;
    /** 佣金: 佣金汇总 */
    public static final int TYPE_COMMISSION = 1;

    private static final String EXTRA_TYPE = "type";

    /**
     * Pass TYPE_BALANCE or TYPE_COMMISSION. Any other value, for example 5, gets the
     * balance-record title but is still passed unchanged to the fragment.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, BalanceListActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_BALANCE);
        setTitle(type == TYPE_COMMISSION ? R.string.user_commission : R.string.user_balance_record);
        // After recreation the fragment manager restores the earlier fragment, so it is added only
        // on a fresh start. Without this check, fl_container would hold two stacked copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, BalanceListFragment.newInstance(type))
                    .commit();
        }
    }
}
