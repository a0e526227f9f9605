package com.soltefen.shop.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.soltefen.shop.R;

/**
 * 功能描述：拼团记录 (页面只有标题; 内容由它自己的工作补上)
 */
public class GroupBuyRecordActivity extends BaseActivity<IPresenter> {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_buy_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
