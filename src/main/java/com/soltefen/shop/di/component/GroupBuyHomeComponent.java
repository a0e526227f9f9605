/*
 * Builds the Dagger graph for the goods list activity; the builder binds it as GoodsListView and
 * takes the AppComponent, after which inject() fills its members from GoodsListModule.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.GroupBuyModule;
import com.soltefen.shop.mvp.contract.GroupBuyHomeContract;
import com.soltefen.shop.mvp.ui.activity.GroupBuyHomeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 拼团首页的组件
 */
@ActivityScope
@Component(modules = GroupBuyModule.class, dependencies = AppComponent.class)
public interface GroupBuyHomeComponent {
    void inject(GroupBuyHomeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GroupBuyHomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        GroupBuyHomeComponent build();
    }
}
