/*
 * Builds the Dagger graph for the group-buy record activity: it binds the activity as
 * GroupBuyRecordContract.View and draws the rest from GroupBuyRecordModule and the AppComponent.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.GroupbuyRecordDetailModule;
import com.soltefen.shop.mvp.contract.GroupBuyRecordDetailContract;
import com.soltefen.shop.mvp.ui.activity.GroupBuyRecordDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 拼团记录详情页的组件
 */
@ActivityScope
@Component(modules = GroupbuyRecordDetailModule.class, dependencies = AppComponent.class)
public interface GroupBuyRecordDetailComponent {
    void inject(GroupBuyRecordDetailActivity activity);

    /**
     * Returns Dagger's generated builder typed as this interface, so callers can write
     * GroupBuyRecordDetailComponent.builder() without naming DaggerGroupBuyRecordDetailComponent;
     * each call gives a fresh builder.
     */
    static Builder builder() {
        return DaggerGroupBuyRecordDetailComponent.builder();
    }

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GroupBuyRecordDetailContract.GroupBuyRecordDetailView view);

        Builder appComponent(AppComponent appComponent);

        GroupBuyRecordDetailComponent build();
    }
}
