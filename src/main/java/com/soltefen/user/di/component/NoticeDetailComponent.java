/*
 * Activity-scoped Dagger component that injects NoticeDetailActivity; it uses the same
 * MessageCenterModule as the message center but binds a different view type.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.MessageCenterModule;
import com.soltefen.user.mvp.contract.MessageContract;
import com.soltefen.user.mvp.ui.activity.NoticeDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MessageCenterModule.class, dependencies = AppComponent.class)
public interface NoticeDetailComponent {
    void inject(NoticeDetailActivity view);

    @Component.Builder
    interface Builder {
        /**
         * Makes the activity available as MessageContract.MessageView; build throws if it or
         * appComponent is missing.
         */
        @BindsInstance
        Builder view(MessageContract.MessageView view);

        Builder appComponent(AppComponent appComponent);

        NoticeDetailComponent build();
    }
}
