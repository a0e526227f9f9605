/*
 * Binds the order list fragment's pieces: an OrderModel built on IRepositoryManager, an OrderListAdapter, and the
 * List<OrderBean> behind it. The bindings are fragment scoped, so within one component the adapter
 * and every other holder of the list share the same ArrayList.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.OrderModel;
import com.soltefen.shop.mvp.model.entity.OrderBean;
import com.soltefen.shop.mvp.ui.adapter.OrderListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class OrderListModule {

    @FragmentScope
    @Provides
    public OrderModel provideOrderModel(IRepositoryManager repositoryManager) {
        return new OrderModel(repositoryManager);
    }

    @FragmentScope
    @Provides
    public OrderListAdapter provideOrderListAdapter(List<OrderBean> mData) {
        // The adapter keeps the scoped list, so rows added to that list are the rows it holds.
        return new OrderListAdapter(mData);
    }

    @FragmentScope
    @Provides
    public List<OrderBean> provideOrderList() {
        // Starts empty and only grows when code holding the shared list adds to it.
        return new ArrayList<>();
    }

}
