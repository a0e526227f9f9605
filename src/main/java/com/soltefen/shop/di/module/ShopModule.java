/*
 * Supplies the shop fragment. It provides a ShopModel over the repository manager, two
 * GroupGoodsAdapter bindings and one IntegralGoodsAdapter. All three adapters are fed by the same
 * List<GoodsBean> type. Because the list is @FragmentScope, one component gives all three adapters
 * the same list instance.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.ShopModel;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.GroupGoodsAdapter;
import com.soltefen.shop.mvp.ui.adapter.IntegralGoodsAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@Module
public class ShopModule {

    @FragmentScope
    @Provides
    public ShopModel provideShopModel(IRepositoryManager repositoryManager) {
        return new ShopModel(repositoryManager);
    }

    @FragmentScope
    @Provides
    @Named("mRecommendGoodsAdapter")
    public GroupGoodsAdapter provideRecommendGroupGoodsAdapter(List<GoodsBean> list) {
        return new GroupGoodsAdapter(R.layout.item_group_goods_recommend, list);
    }

    @FragmentScope
    @Provides
    @Named("mHotGoodsAdapter")
    public GroupGoodsAdapter provideHotGroupGoodsAdapter(List<GoodsBean> list) {
        return new GroupGoodsAdapter(R.layout.item_group_goods_hot, list);
    }

    /**
     * Unqualified because it is the only IntegralGoodsAdapter binding in this module.
     */
    @FragmentScope
    @Provides
    public IntegralGoodsAdapter provideIntegralGoodsAdapter(List<GoodsBean> list) {
        return new IntegralGoodsAdapter(R.layout.item_integral_goods_recommend, list);
    }

    /**
     * The single goods list that every adapter here receives within one fragment-scoped component.
     */
    @FragmentScope
    @Provides
    public List<GoodsBean> provideShopGoodsList() {
        return new ArrayList<>();
    }

}
