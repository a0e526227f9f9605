/*
 * Supplies the integral-goods fragment. It provides a ShopModel over the repository manager and
 * three IntegralGoodsAdapter bindings told apart only by @Named, all built on the same
 * List<GoodsBean> type. With the list @FragmentScope, one component hands all three adapters the
 * same list instance.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.ShopModel;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.IntegralGoodsAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@Module
public class IntegralGoodsModule {

    @FragmentScope
    @Provides
    public ShopModel provideShopModel(IRepositoryManager repositoryManager) {
        return new ShopModel(repositoryManager);
    }

    /**
     * The qualifier is required at the injection point; without it Dagger cannot choose among the
     * three bindings of this type.
     */
    @FragmentScope
    @Provides
    @Named("mRecommendGoodsAdapter")
    public IntegralGoodsAdapter provideRecommendIntegralGoodsAdapter(List<GoodsBean> list) {
        return new IntegralGoodsAdapter(R.layout.item_integral_goods_recommend, list);
    }

    @FragmentScope
    @Provides
    @Named("mHotGoodsAdapter")
    public IntegralGoodsAdapter provideHotIntegralGoodsAdapter(List<GoodsBean> list) {
        return new IntegralGoodsAdapter(R.layout.item_integral_goods_hot, list);
    }

    @FragmentScope
    @Provides
    @Named("mAgricultureGoodsAdapter")
    public IntegralGoodsAdapter provideAgricultureIntegralGoodsAdapter(List<GoodsBean> list) {
        return new IntegralGoodsAdapter(R.layout.item_integral_goods_hot, list);
    }

    /**
     * The one list shared by all three adapters within a fragment-scoped component.
     */
    @FragmentScope
    @Provides
    public List<GoodsBean> provideIntegralGoodsList() {
        return new ArrayList<>();
    }

}
