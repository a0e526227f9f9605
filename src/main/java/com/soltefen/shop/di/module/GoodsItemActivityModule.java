/*
 * Binds the pieces of a goods item screen: an OrderModel built on IRepositoryManager, and a GoodsItemAdapter backed
 * by a List<GoodsItemBean>. All three bindings are activity scoped, so within one such component
 * the adapter and every other consumer of the list get the same ArrayList.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.OrderModel;
import com.soltefen.shop.mvp.model.entity.GoodsItemBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsItemAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class GoodsItemActivityModule {

    @ActivityScope
    @Provides
    public OrderModel provideOrderModel(IRepositoryManager repositoryManager) {
        return new OrderModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public GoodsItemAdapter provideGoodsItemAdapter(List<GoodsItemBean> mData) {
        return new GoodsItemAdapter(mData);
    }

    @ActivityScope
    @Provides
    public List<GoodsItemBean> provideGoodsItemList() {
        // Starts empty; it only gains rows when code holding the shared list adds them.
        return new ArrayList<>();
    }


}
