/*
 * Dagger factory that builds a TaskListAdapter from the List<TaskBean> its provider returns, via
 * TaskModule's static method. A null result is rejected with a NullPointerException.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.TaskBean;
import com.soltefen.user.mvp.ui.adapter.TaskListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TaskListAdapterFactory implements Factory {
  /**
   * Queried anew on each get(); the factory stores no adapter.
   */
  private final Provider<List<TaskBean>> listProvider;
  
  @Override
  public Object get() {
    return getTaskListAdapter();
  }
  
  public TaskListAdapterFactory(Provider<List<TaskBean>> listProvider) {
    this.listProvider = listProvider;
  }
  
  public TaskListAdapter getTaskListAdapter() {
    return provideTaskListAdapter(this.listProvider.get());
  }
  
  public static TaskListAdapterFactory create(Provider<List<TaskBean>> listProvider) {
    return new TaskListAdapterFactory(listProvider);
  }
  
  /**
   * The module always returns a new adapter, so the check never fires.
   */
  public static TaskListAdapter provideTaskListAdapter(List<TaskBean> list) {
    return Preconditions.checkNotNull(TaskModule.provideTaskListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
