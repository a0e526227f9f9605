/*
 * Dagger factory that returns a new empty TaskBean list from TaskModule on each call,
 * null-checked.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.TaskBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TaskListFactory implements Factory {
  /**
   * The factory takes no inputs, so one instance is shared.
   */
  private static final TaskListFactory INSTANCE = new TaskListFactory();
  
  @Override
  public Object get() {
    return getTaskList();
  }
  
  public List<TaskBean> getTaskList() {
    return provideTaskList();
  }
  
  public static TaskListFactory getInstance() {
    return INSTANCE;
  }
  
  /**
   * Static so the component may call it directly.
   */
  public static List<TaskBean> provideTaskList() {
    return Preconditions.checkNotNull(TaskModule.provideTaskList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
