/*
 * Fragment-scoped Dagger component that injects MyFragment, taking models from
 * PersonalCenterModule and everything else from AppComponent.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.user.di.PersonalCenterModule;
import com.soltefen.user.mvp.contract.PersonalCenterContract;
import com.soltefen.user.mvp.ui.fragment.MyFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = PersonalCenterModule.class, dependencies = AppComponent.class)
public interface PersonalCenterComponent {
    void inject(MyFragment view);

    @Component.Builder
    interface Builder {
        /**
         * Makes the fragment available as PersonalCenterContract.PersonalCenterView; build throws
         * if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(PersonalCenterContract.PersonalCenterView view);

        Builder appComponent(AppComponent appComponent);

        PersonalCenterComponent build();
    }
}
