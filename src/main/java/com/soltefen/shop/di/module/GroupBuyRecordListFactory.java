/*
 * Dagger Factory that delegates to GroupBuyRecordModule.provideGroupBuyRecordList. Each get()
 * calls the module anew and returns a fresh empty list. A null result throws NullPointerException,
 * and a shared instance depends on a caching wrapper.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GroupBuyRecordBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GroupBuyRecordListFactory implements Factory<List<GroupBuyRecordBean>> {
  private final GroupBuyRecordModule module;

  public GroupBuyRecordListFactory(GroupBuyRecordModule module) {
    this.module = module;
  }

  @Override
  public List<GroupBuyRecordBean> get() {
    return provideGroupBuyRecordList(module);
  }

  public static GroupBuyRecordListFactory create(GroupBuyRecordModule module) {
    return new GroupBuyRecordListFactory(module);
  }

  /**
   * Static so it can be invoked without a factory instance.
   */
  public static List<GroupBuyRecordBean> provideGroupBuyRecordList(GroupBuyRecordModule instance) {
    return Preconditions.checkNotNull(instance.provideGroupBuyRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
