/*
 * Supplies fragment-scoped task objects: a TaskModel from the injected IRepositoryManager, an empty TaskBean list,
 * and a TaskListAdapter built on that list. The scoped list means the adapter and any other
 * injector in the fragment component share one instance.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.TaskModel;
import com.soltefen.user.mvp.model.entity.TaskBean;
import com.soltefen.user.mvp.ui.adapter.TaskListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class TaskModule {

    @FragmentScope
    @Provides
    public TaskModel provideTaskModel(IRepositoryManager repositoryManager) {
        return new TaskModel(repositoryManager);
    }



    @FragmentScope
    @Provides
    static List<TaskBean> provideTaskList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static TaskListAdapter provideTaskListAdapter(List<TaskBean> list) {
        return new TaskListAdapter(list);
    }

}
