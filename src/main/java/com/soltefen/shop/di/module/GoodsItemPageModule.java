/*
 * Binds the goods item page's pieces: an OrderModel built on IRepositoryManager, a GoodsItemAdapter, and the
 * List<GoodsItemBean> behind it. All three are activity scoped, so within one component the
 * adapter and every other consumer of the list get the same ArrayList.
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
public class GoodsItemPageModule {

    @ActivityScope
    @Provides
    public OrderModel provideOrderModel(IRepositoryManager repositoryManager) {
        return new OrderModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public GoodsItemAdapter provideGoodsItemAdapter(List<GoodsItemBean> mData) {
        // The adapter holds the scoped list, so items added to that shared list are the items it
        // holds.
        return new GoodsItemAdapter(mData);
    }

    @ActivityScope
    @Provides
    public List<GoodsItemBean> provideGoodsItemList() {
        // Starts empty and only gains items when code holding the shared list adds them.
        return new ArrayList<>();
    }


}
