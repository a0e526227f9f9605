/*
 * Lists one product's reviews page by page, filtered by a level tab. The goods id comes from the
 * launching intent and is passed once to the presenter, which starts loading. After that, every
 * refresh, load-more or tab tap calls requestComments with a first-page flag and the current
 * level. The presenter replies through showGoodsComments, finishRefresh, finishLoadMore and
 * showEmpty. The level field is the only filter state and is shared by refresh and load-more, so
 * loading more after a tab change continues in the new filter.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.soltefen.shop.di.component.DaggerGoodsCommentComponent;
import com.soltefen.shop.mvp.contract.GoodsCommentContract;
import com.soltefen.shop.mvp.model.entity.GoodsCommentInfo;
import com.soltefen.shop.mvp.presenter.GoodsCommentPresenter;
import com.soltefen.shop.mvp.ui.adapter.GoodsCommentAdapter;

import javax.inject.Inject;

/**
 * 功能描述：商品评价: 按全部/好评/中评/差评/有图筛选 (带各类条数), 下拉刷新、上拉加载下一页
 */
public class GoodsCommentActivity extends BaseActivity<GoodsCommentPresenter> implements GoodsCommentContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent key shared by start and initData; a missing extra is read back as 0.
     */
    private static final String EXTRA_GOODS_ID = "goodsId";

    /**
     * 与 presenter 里的是同一个 adapter, presenter 给它填每一页
     */
    @Inject
    GoodsCommentAdapter adapter;

    @BindView(R2.id.tv_level_all)
    TextView tvLevelAll;
    @BindView(R2.id.tv_level_good)
    TextView tvLevelGood;
    @BindView(R2.id.tv_level_normal)
    TextView tvLevelNormal;
    @BindView(R2.id.tv_level_bad)
    TextView tvLevelBad;
    @BindView(R2.id.tv_level_pic)
    TextView tvLevelPic;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private View emptyView;
    /**
     * 当前的筛选 (接口的 level): 空为全部, good / normal / bad / pic
     */
    private String level = "";

    public static void start(Context context, long goodsId) {
        Intent intent = new Intent(context, GoodsCommentActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsCommentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The "all" tab starts selected to match the initial empty level.
        tvLevelAll.setSelected(true);
        // With no extra in the intent the presenter receives goodsId 0.
        mPresenter.setGoodsIdAndLoad(getIntent().getLongExtra(EXTRA_GOODS_ID, 0L));
    }

    @OnClick({R2.id.tv_level_all, R2.id.tv_level_good, R2.id.tv_level_normal, R2.id.tv_level_bad, R2.id.tv_level_pic})
    public void onViewClicked(View view) {
        // The two arrays are parallel and must stay in the same order: tapping tvLevelBad (index
        // 3) sets level to "bad".
        TextView[] tabs = {tvLevelAll, tvLevelGood, tvLevelNormal, tvLevelBad, tvLevelPic};
        String[] levels = {"", "good", "normal", "bad", "pic"};
        for (int i = 0; i < tabs.length; i++) {
            // Clears every tab except the tapped one, so exactly one tab stays selected.
            tabs[i].setSelected(tabs[i] == view);
            if (tabs[i] == view) {
                level = levels[i];
            }
        }
        // Calls the refresh listener directly, without a pull gesture, so page one is fetched
        // again with the new level.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true asks for the first page, replacing the current list.
        mPresenter.requestComments(true, level);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the page after the last one loaded, with the same level.
        mPresenter.requestComments(false, level);
    }

    @Override
    public void showGoodsComments(GoodsCommentInfo comments) {
        GoodsCommentInfo.CommentQty qty = comments.getCommentQty();
        // Without counts the tab labels keep their previous text.
        if (qty == null) {
            return;
        }
        // For example, an allQty of 12 shows "全部(12)"; the other tabs follow the same pattern with
        // their own counts.
        tvLevelAll.setText(String.format("全部(%d)", qty.getAllQty()));
        tvLevelGood.setText(String.format("好评(%d)", qty.getGoodQty()));
        tvLevelNormal.setText(String.format("中评(%d)", qty.getNormaleQty()));
        tvLevelBad.setText(String.format("差评(%d)", qty.getBadQty()));
        tvLevelPic.setText(String.format("有图(%d)", qty.getPicQty()));
    }

    /**
     * 刷新 (第一页) 结束
     */
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * 加载下一页结束
     */
    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * 第一页就没有评价
     */
    @Override
    public void showEmpty() {
        if (emptyView == null) {
            // Inflated only once and reused on later empty results; the RecyclerView is passed for
            // layout params but the view is not attached to it.
            emptyView = LayoutInflater.from(this).inflate(R.layout.public_empty_page, recyclerView, false);
            ((TextView) emptyView).setText(R.string.shop_no_comments);
        }
        adapter.setEmptyView(emptyView);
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
