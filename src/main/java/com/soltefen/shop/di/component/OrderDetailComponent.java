/*
 * Builds the Dagger graph for the group-buy zone fragment under @FragmentScope: the fragment is
 * bound as GroupBuyZoneContract.View, and ShopModule plus the AppComponent supply its members.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.GoodsItemActivityModule;
import com.soltefen.shop.mvp.contract.OrderDetailContract;
import com.soltefen.shop.mvp.ui.activity.OrderDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 订单详情页的组件
 */
@ActivityScope
@Component(modules = GoodsItemActivityModule.class, dependencies = AppComponent.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);

    /**
     * Returns the generated DaggerOrderDetailComponent builder as this interface type; every call
     * starts a new builder and so a new graph.
     */
    static Builder builder() {
        return DaggerOrderDetailComponent.builder();
    }

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderDetailComponent build();
    }
}
