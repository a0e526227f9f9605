/*
 * Builds the Dagger graph for the group-buy record detail activity from GroupbuyRecordDetailModule
 * and the AppComponent, binding the activity as GroupBuyRecordDetailView.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.shop.di.module.ShopModule;
import com.soltefen.shop.mvp.contract.GroupBuyZoneContract;
import com.soltefen.shop.mvp.ui.fragment.GroupBuyZoneFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 拼团主页 (商城首页) 的组件
 */
@FragmentScope
@Component(modules = ShopModule.class, dependencies = AppComponent.class)
public interface GroupBuyZoneComponent {
    void inject(GroupBuyZoneFragment fragment);

    /**
     * Gives the generated builder through this interface; view and appComponent still have to be
     * set before build().
     */
    static Builder builder() {
        return DaggerGroupBuyZoneComponent.builder();
    }

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GroupBuyZoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        GroupBuyZoneComponent build();
    }
}
