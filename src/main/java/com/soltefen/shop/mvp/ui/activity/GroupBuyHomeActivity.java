/*
 * Shows the group-buy landing screen: a banner, a horizontal category strip and a paged list of
 * group-buy goods for the selected category. A refresh while categoryId is 0 asks the presenter
 * for the home data. showGroupBuyHome fills the banner and categories, then selects the first
 * category, which loads that category's first page. From then on, categoryId is shared by refresh
 * and load-more so both stay in the chosen category. The "go group buy" button on a row opens
 * GoodsDetailActivity in group mode.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.bingoogolapple.bgabanner.BGABanner;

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
import com.soltefen.shop.di.component.DaggerGroupBuyHomeComponent;
import com.soltefen.shop.mvp.contract.GroupBuyHomeContract;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GroupBuyClassifyBean;
import com.soltefen.shop.mvp.model.entity.GroupBuyHomeInfo;
import com.soltefen.shop.mvp.presenter.GroupBuyHomePresenter;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyClassifydapter;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyGoodsAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonsdk.entity.BannerBean;

/**
 * 功能描述：拼团: 广告图、拼团分类, 选中分类的拼团商品 (下拉刷新、上拉加载下一页); 去拼团打开拼团商品详情
 */
public class GroupBuyHomeActivity extends BaseActivity<GroupBuyHomePresenter> implements GroupBuyHomeContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Adapter for the category strip; showGroupBuyHome replaces its items with setNewData.
     */
    @Inject
    GroupBuyClassifydapter classifyAdapter;
    /**
     * 与 presenter 里的是同一个 adapter, presenter 给它填每一页
     */
    @Inject
    GroupBuyGoodsAdapter goodsAdapter;

    @BindView(R2.id.banner)
    BGABanner banner;
    @BindView(R2.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * 选中的分类, 0 表示还没有分类 (此时刷新重新请求首页数据)
     */
    private long categoryId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupBuyHomeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_buy_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each banner page is an ImageView loaded from the item's icon URL; the cast gives the
        // lambda the adapter's generic types.
        banner.setAdapter((BGABanner.Adapter<ImageView, BannerBean>) (bgaBanner, itemView, model, position) ->
                ImageLoaderUtils.loadImage(this, model.getIconUrl(), itemView));

        // The horizontal layout turns the category list into a scrolling strip.
        ArmsUtils.configRecyclerView(rvClassify, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> selectCategory(position));

        ArmsUtils.configRecyclerView(rvGoods, new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);
        // The empty view is attached once here rather than on demand, so an empty goods list shows
        // it directly.
        goodsAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.public_empty_page, rvGoods, false));
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_go_group_buy) {
                // 拼团下单要先在详情里选规格和数量, 由详情的立即购买进入拼团订单
                GoodsDetailActivity.start(this, ((GoodsBean) adapter.getItem(position)).getId(), true);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void selectCategory(int position) {
        // Highlights the chosen category by walking the attached child views and comparing each
        // child's adapter position with the requested one.
        for (int i = 0; i < rvClassify.getChildCount(); i++) {
            rvClassify.getChildAt(i).setSelected(rvClassify.getChildAdapterPosition(rvClassify.getChildAt(i)) == position);
        }
        // Stored so that later refreshes and load-more calls stay in this category.
        categoryId = classifyAdapter.getItem(position).getId();
        // true asks for the first page of the selected category.
        mPresenter.loadHome(true, categoryId);
    }

    @Override
    public void showGroupBuyHome(GroupBuyHomeInfo home) {
        // A null banner list leaves the banner as it was.
        if (home.getBannerList() != null) {
            banner.setData(home.getBannerList(), null);
        }
        List<GroupBuyClassifyBean> classifyList = home.getGroupBuyClassifyList();
        classifyAdapter.setNewData(classifyList);
        if (classifyList != null && !classifyList.isEmpty()) {
            // Posted so the selection runs after the strip has laid out the new rows; run straight
            // away, the child walk in selectCategory would not see them.
            rvClassify.post(() -> selectCategory(0));
        } else {
            // With no categories no category load follows, so the refresh indicator is stopped
            // here.
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Before any category is chosen categoryId is 0, which is the home-data case.
        mPresenter.loadHome(true, categoryId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no category selected there are no pages to append, so the footer is closed at once.
        if (categoryId == 0) {
            refreshLayout.finishLoadMore();
            return;
        }
        mPresenter.loadHome(false, categoryId);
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
