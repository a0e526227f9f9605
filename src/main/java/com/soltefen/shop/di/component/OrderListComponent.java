/*
 * Builds the Dagger graph for the order detail activity with GoodsItemActivityModule, the same
 * module CreateOrederComponent uses; each component still builds its own scoped objects.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.shop.di.module.OrderListModule;
import com.soltefen.shop.mvp.contract.OrderListContract;
import com.soltefen.shop.mvp.ui.fragment.OrderListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 我的订单一页 (一种状态) 的组件
 */
@FragmentScope
@Component(modules = OrderListModule.class, dependencies = AppComponent.class)
public interface OrderListComponent {
    void inject(OrderListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderListContract.OrderListView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Needs view and appComponent set first.
         */
        OrderListComponent build();
    }
}
