/*
 * Shows a two-pane category screen in which the presenter fills both injected adapters and the
 * activity only binds them to their RecyclerViews and handles clicks. Tapping a left row marks it
 * selected and scrolls the right list so that the section at the same position comes to the top.
 * Tapping a sub-category opens GoodsListActivity with that sub-category's id. Messages appear as a
 * short toast.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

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
import com.soltefen.shop.di.component.DaggerGoodsClassifyComponent;
import com.soltefen.shop.mvp.contract.GoodsClassifyContract;
import com.soltefen.shop.mvp.presenter.GoodsClassifyPresenter;
import com.soltefen.shop.mvp.ui.adapter.GoodsClassifyAdapter;
import com.soltefen.shop.mvp.ui.adapter.GoodsSubClassifyAdapter;

import javax.inject.Inject;

/**
 * 功能描述：商品分类: 左边一级分类, 右边各分类的二级分类; 点二级分类打开它的商品列表
 */
public class GoodsClassifyActivity extends BaseActivity<GoodsClassifyPresenter> implements GoodsClassifyContract.GoodsClassifyView {

    /**
     * 与 presenter 里的是同一对 adapter (同一个 ActivityScope 组件), presenter 给它们填数据
     */
    @Inject
    GoodsClassifyAdapter classifyAdapter;
    @Inject
    GoodsSubClassifyAdapter subClassifyAdapter;

    @BindView(R2.id.rv_goods_classify)
    RecyclerView rvGoodsClassify;
    @BindView(R2.id.rv_goods_sub_classify)
    RecyclerView rvGoodsSubClassify;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the fields,
        // including the adapters that initData uses and the presenter.
        DaggerGoodsClassifyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_classify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(rvGoodsClassify, new LinearLayoutManager(this));
        rvGoodsClassify.setAdapter(classifyAdapter);
        // Kept as a local rather than a field so the click lambda below can capture it and scroll
        // the right list.
        LinearLayoutManager subLayoutManager = new LinearLayoutManager(this);
        ArmsUtils.configRecyclerView(rvGoodsSubClassify, subLayoutManager);
        rvGoodsSubClassify.setAdapter(subClassifyAdapter);

        // 右边与左边同序, 点一级分类时右边滚到它的那一节
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            classifyAdapter.setSelectedPosition(position);
            // An offset of 0 aligns the item with the top edge even if it is already on screen, so
            // tapping left row 2 puts right item 2 at the very top.
            subLayoutManager.scrollToPositionWithOffset(position, 0);
        });
        subClassifyAdapter.setOnSubClassifyClickListener(data -> GoodsListActivity.start(this, data.getId()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped, so a blank toast never shows.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
