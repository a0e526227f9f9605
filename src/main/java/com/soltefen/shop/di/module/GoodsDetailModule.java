/*
 * Provides the two models the goods detail screen uses, each built over the IRepositoryManager
 * from the graph. @ActivityScope keeps one GoodsModel and one ShopCartModel per component
 * instance, so repeated injections within that component share them.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.ShopCartModel;

import dagger.Module;
import dagger.Provides;

/**
 * @描述: 商品详情页的 model: 商品 (详情、规格、评价) 与购物车 (加入购物车)
 */
@Module
public class GoodsDetailModule {

    @ActivityScope
    @Provides
    public GoodsModel provideGoodsModel(IRepositoryManager repositoryManager) {
        return new GoodsModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public ShopCartModel provideShopCartModel(IRepositoryManager repositoryManager) {
        return new ShopCartModel(repositoryManager);
    }
}
