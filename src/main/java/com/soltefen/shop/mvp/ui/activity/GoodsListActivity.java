/*
 * Shows a two-column product grid for the category id from the intent, with keyword search and
 * sort tabs. Three fields hold the query. A sort or search tap updates them, reads the keyword box
 * and refreshes. Refresh and load-more both send the same three values to the presenter with a
 * first-page flag. The presenter fills the injected adapter and calls finishRefresh,
 * finishLoadMore or showEmpty. Tapping a grid cell opens GoodsDetailActivity for that product.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.soltefen.shop.di.component.DaggerGoodsListComponent;
import com.soltefen.shop.mvp.contract.GoodsListContract;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.presenter.GoodsListPresenter;
import com.soltefen.shop.mvp.ui.adapter.GoodsListAdapter;

import javax.inject.Inject;

/**
 * 功能描述：商品列表: 一个分类 (id 为 0 时全部) 的商品, 可搜索、按综合/销量/价格排序, 下拉刷新、上拉加载下一页
 */
public class GoodsListActivity extends BaseActivity<GoodsListPresenter> implements GoodsListContract.GoodsListView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent key shared by start and initData; a missing extra is read back as 0.
     */
    private static final String EXTRA_ID = "id";

    /**
     * 与 presenter 里的是同一个 adapter, presenter 给它填每一页
     */
    @Inject
    GoodsListAdapter adapter;

    @BindView(R2.id.et_keyword)
    EditText etKeyword;
    @BindView(R2.id.tv_sort_default)
    TextView tvSortDefault;
    @BindView(R2.id.tv_sort_sales)
    TextView tvSortSales;
    @BindView(R2.id.tv_sort_price)
    TextView tvSortPrice;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private View emptyView;

    /**
     * 请求的三个条件, 依次是 presenter 的 keyword / order / sortType: 搜索词 (接口的 keywords),
     * 排序字段 (接口的 order: 空为综合, sales 销量, minprice 价格), 排序方向 (接口的 by)
     */
    private String searchWords;
    private String orderKey;
    /**
     * Starts as "desc" to match the default sort tab.
     */
    private String sortType = "desc";

    public static void start(Context context, long id) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // The clicked item is cast to GoodsBean, and its id opens the detail screen.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                GoodsDetailActivity.start(this, ((GoodsBean) quickAdapter.getItem(position)).getId()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The default tab starts selected because orderKey starts as null.
        tvSortDefault.setSelected(true);
        // Hands the category id to the presenter; an absent extra yields 0.
        mPresenter.loadGoods(getIntent().getLongExtra(EXTRA_ID, 0L));
    }

    @OnClick({R2.id.tv_search, R2.id.tv_sort_default, R2.id.tv_sort_sales, R2.id.tv_sort_price})
    public void onViewClicked(View view) {
        // tv_search matches none of the branches, so it keeps the current sort and only re-reads
        // the keyword.
        int i = view.getId();
        if (i == R.id.tv_sort_default) {
            orderKey = null;
            sortType = "desc";
        } else if (i == R.id.tv_sort_sales) {
            orderKey = "sales";
            sortType = "desc";
        } else if (i == R.id.tv_sort_price) {
            // 价格先从低到高, 再点一次从高到低
            sortType = "minprice".equals(orderKey) && "asc".equals(sortType) ? "desc" : "asc";
            // The toggle test above reads the previous orderKey, so orderKey is set only
            // afterwards. From another sort the first price tap gives "asc", the second "desc" and
            // the third "asc" again.
            orderKey = "minprice";
        }
        // Tab highlighting is derived from orderKey, so exactly one sort tab is selected after any
        // branch.
        tvSortDefault.setSelected(orderKey == null);
        tvSortSales.setSelected("sales".equals(orderKey));
        tvSortPrice.setSelected("minprice".equals(orderKey));
        // The keyword is re-read on every click, sort taps included, so text typed but not
        // searched also takes effect. For example, " tea " becomes "tea".
        searchWords = etKeyword.getText().toString().trim();
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true asks for the first page with the current keyword and sort.
        mPresenter.requestGoodsList(true, searchWords, orderKey, sortType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page with the same three values.
        mPresenter.requestGoodsList(false, searchWords, orderKey, sortType);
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
    public void showEmpty() {
        // Inflated only once and reused on later empty results.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.public_empty_page, recyclerView, false);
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
