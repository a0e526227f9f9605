/*
 * Shows the group-buy home page: an activity banner, a horizontal hot-goods row, a horizontal
 * credit-goods row and a two-column grid of recommended goods. Dependency injection supplies the
 * presenter and the three adapters, and initData then wires the banner, the pull-to-refresh
 * listener and the lists. In this class, pulling to refresh is the only trigger for
 * requestData. showGroupBuyZoneHome takes the resulting GroupBuyZoneHomeInfo and spreads
 * it over the banner and the three adapters, and resetZoneHome acts on the refresh layout. All
 * three lists share one click listener that opens goods detail by id.
 */
package com.soltefen.shop.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.di.component.GroupBuyZoneComponent;
import com.soltefen.shop.mvp.contract.GroupBuyZoneContract;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GroupBuyZoneHomeInfo;
import com.soltefen.shop.mvp.presenter.GroupBuyZonePresenter;
import com.soltefen.shop.mvp.ui.activity.GoodsClassifyActivity;
import com.soltefen.shop.mvp.ui.activity.GoodsDetailActivity;
import com.soltefen.shop.mvp.ui.activity.GoodsListActivity;
import com.soltefen.shop.mvp.ui.activity.GroupBuyHomeActivity;
import com.soltefen.shop.mvp.ui.activity.GroupBuyRecordActivity;
import com.soltefen.shop.mvp.ui.adapter.GroupGoodsAdapter;
import com.soltefen.shop.mvp.ui.adapter.IntegralGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import me.jessyan.armscomponent.commonres.utils.GlideRoundedCornersTransform;
import me.jessyan.armscomponent.commonres.utils.WebUtils;
import me.jessyan.armscomponent.commonres.view.recyclerview.GridSpacingItemDecoration;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;
import me.jessyan.armscomponent.commonsdk.entity.BannerBean;
import me.jessyan.armscomponent.commonsdk.image.config.CommonImageConfig;
import me.jessyan.armscomponent.commonsdk.utils.RouterHelper;

/**
 * 功能描述：拼团主页
 */
@Route(path = "/shop/GroupBuyZoneFragment")
public class GroupBuyZoneFragment extends BaseFragment<GroupBuyZonePresenter> implements GroupBuyZoneContract.View, OnRefreshListener {

    @Inject
    @Named(value = "mHotGoodsAdapter")
    GroupGoodsAdapter hotGoodsAdapter;
    @Inject
    @Named(value = "mRecommendGoodsAdapter")
    GroupGoodsAdapter recommendGoodsAdapter;
    /**
     * This one has no qualifier because it is the only IntegralGoodsAdapter injected here.
     */
    @Inject
    IntegralGoodsAdapter integralGoodsAdapter;

    /**
     * The ButterKnife annotations take R2 ids, while onViewClicked compares against R.id values at
     * runtime, and both refer to the same views.
     */
    @BindView(R2.id.banner_act)
    BGABanner bannerAct;
    @BindView(R2.id.banner_ad)
    BGABanner bannerAd;
    @BindView(R2.id.rv_hot_goods)
    RecyclerView rvHotGoods;
    @BindView(R2.id.rv_recommend_goods)
    RecyclerView rvRecommendGoods;
    @BindView(R2.id.rv_integral_goods)
    RecyclerView rvIntegralGoods;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The component is built with this fragment as the view, so the injected presenter can
        // call back into it. The adapters used in initRecyclerViews only exist after this
        // injection.
        GroupBuyZoneComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_group_buy, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData sets up views and listeners but requests no data. Content only appears after
        // onRefresh triggers a load.
        initBanners();
        initRefreshLayout();
        initRecyclerViews();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerViews() {
        // A single spacing value is shared by the decorations of all three lists.
        int spanSize = getResources().getDimensionPixelSize(R.dimen.public_dp_4);
        // The hot and credit lists scroll horizontally, and the recommended list is a two-column
        // grid whose spacing decoration also takes 2 columns.
        ArmsUtils.configRecyclerView(rvHotGoods, new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvHotGoods.addItemDecoration(new SpaceItemDecoration(spanSize,1));
        rvHotGoods.setAdapter(hotGoodsAdapter);
        // All three adapters share itemClickListener, which reads each item as a GoodsBean.
        hotGoodsAdapter.setOnItemClickListener(itemClickListener);

        ArmsUtils.configRecyclerView(rvIntegralGoods, new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvIntegralGoods.addItemDecoration(new SpaceItemDecoration(spanSize,1));
        rvIntegralGoods.setAdapter(integralGoodsAdapter);
        integralGoodsAdapter.setOnItemClickListener(itemClickListener);

        ArmsUtils.configRecyclerView(rvRecommendGoods, new GridLayoutManager(mContext, 2));
        rvRecommendGoods.addItemDecoration(new GridSpacingItemDecoration(2, spanSize, true));
        rvRecommendGoods.setAdapter(recommendGoodsAdapter);
        recommendGoodsAdapter.setOnItemClickListener(itemClickListener);

    }


    private void initBanners() {
        // Only bannerAct gets an adapter and a click delegate here.
        bannerAct.setAdapter(bannerAdapter);
        bannerAct.setDelegate(bannerDelegate);
    }

    @OnClick({R2.id.fl_search, R2.id.tv_group_buy, R2.id.tv_goods_classify, R2.id.tv_sys_notice, R2.id.tv_hot_goods_more, R2.id.tv_integral_goods_more, R2.id.tv_group_buy_record})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The search box and both "more" links all open GoodsListActivity with 0L.
        if (i == R.id.fl_search) {
            GoodsListActivity.start(mContext, 0L);
        } else if (i == R.id.tv_group_buy) {
            // 进入拼团
            ArmsUtils.startActivity(GroupBuyHomeActivity.class);
        } else if (i == R.id.tv_goods_classify) {
            // 商品分类
            ArmsUtils.startActivity(GoodsClassifyActivity.class);
        } else if (i == R.id.tv_group_buy_record) {
            ArmsUtils.startActivity(GroupBuyRecordActivity.class);
        } else if (i == R.id.tv_sys_notice) {
            // The message center is opened by route path string, so this path must match the route
            // registered for that screen.
            RouterHelper.navigate(mContext, "/user/MessageCenterActivity");
        } else if (i == R.id.tv_hot_goods_more) {
            GoodsListActivity.start(mContext, 0L);
        } else if (i == R.id.tv_integral_goods_more) {
            GoodsListActivity.start(mContext, 0L);
        }
    }

    @Override
    public void showGroupBuyZoneHome(GroupBuyZoneHomeInfo info) {
        Log.d("thw", info.toString());

        List<BannerBean> actBannerList = info.getActBannerList();
        // A null banner list leaves the banner untouched. A list of exactly one item turns off
        // auto-play so a single image does not cycle.
        if (actBannerList != null) {
            bannerAct.setData(actBannerList, null);
            if (1 == actBannerList.size()) {
                bannerAct.setAutoPlayAble(false);
            }
        }

        // Each goods list from the info goes to its own adapter's setNewData, the recommended one
        // through getRecommandGoodsList as spelled.
        recommendGoodsAdapter.setNewData(info.getRecommandGoodsList());
        integralGoodsAdapter.setNewData(info.getIntegralGoodsList());
        hotGoodsAdapter.setNewData(info.getHotGoodsList());
    }

    @Override
    public void resetZoneHome() {
        // refreshLayout is a bound view field, so this null check keeps the call from failing when
        // it is not set.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // This is the only place in this class that asks the presenter to load the page.
        mPresenter.requestData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage( @NonNull String message) {
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    private BGABanner.Adapter<ImageView, BannerBean> bannerAdapter = new BGABanner.Adapter<ImageView, BannerBean>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerBean model, int position) {
            // Each banner image is loaded from the banner's icon URL through the app component's
            // image loader, with all corners rounded at radius 20.
            ArmsUtils.obtainAppComponentFromContext(mContext).
                    imageLoader().loadImage(mContext, CommonImageConfig.builder().url(model.getIconUrl())
                    .imageView(itemView)
                    .transformation(new GlideRoundedCornersTransform(20, GlideRoundedCornersTransform.CornerType.ALL))
                    .build());
        }
    };

    private BGABanner.Delegate<ImageView, BannerBean> bannerDelegate = new BGABanner.Delegate<ImageView, BannerBean>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerBean model, int position) {
            // A banner with an empty or null URL does nothing on click. Otherwise the URL is
            // opened with WebUtils.
            String url = model.getUrl();
            if (!TextUtils.isEmpty(url)) {
                WebUtils.openUrl(mContext, url);
            }
        }
    };

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The cast to GoodsBean holds for all three lists, since each of their adapters is
            // typed on GoodsBean. The detail screen is opened by the item's id.
            GoodsBean bean = (GoodsBean) adapter.getItem(position);
            GoodsDetailActivity.start(mContext, bean.getId());
        }
    };
}
