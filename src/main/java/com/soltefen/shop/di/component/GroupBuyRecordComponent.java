/*
 * Builds the Dagger graph for the group-buy home activity. The activity is bound as
 * GroupBuyHomeContract.View, and GroupBuyModule and the AppComponent supply the activity's
 * injected members.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.GroupBuyRecordModule;
import com.soltefen.shop.mvp.contract.GroupBuyRecordContract;
import com.soltefen.shop.mvp.ui.activity.GroupBuyRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 拼团记录页的组件
 */
@ActivityScope
@Component(modules = GroupBuyRecordModule.class, dependencies = AppComponent.class)
public interface GroupBuyRecordComponent {
    void inject(GroupBuyRecordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GroupBuyRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * A missing appComponent makes the generated build() throw, so set it before this call.
         */
        GroupBuyRecordComponent build();
    }
}
