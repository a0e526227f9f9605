/*
 * Fragment-scoped Dagger component that injects TaskFragment, taking TaskModule's bindings and the
 * rest from AppComponent.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.user.di.TaskModule;
import com.soltefen.user.mvp.contract.TaskStatisticsContract;
import com.soltefen.user.mvp.ui.fragment.TaskFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = TaskModule.class, dependencies = AppComponent.class)
public interface TaskComponent {
    void inject(TaskFragment view);

    @Component.Builder
    interface Builder {
        /**
         * Makes the fragment available as TaskStatisticsContract.TaskView; build throws if it or
         * appComponent is missing.
         */
        @BindsInstance
        Builder view(TaskStatisticsContract.TaskView view);

        Builder appComponent(AppComponent appComponent);

        TaskComponent build();
    }
}
