/*
 * Dagger Factory that delegates to GroupbuyRecordDetailModule.provideGroupbuyRecordDetailList.
 * Every get() returns whatever the module makes, here a new empty list, so without a caching
 * wrapper two calls give two distinct lists. A null from the module raises NullPointerException.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GroupbuyRecordDetailBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GroupbuyRecordDetailListFactory implements Factory<List<GroupbuyRecordDetailBean>> {
  private final GroupbuyRecordDetailModule module;

  public GroupbuyRecordDetailListFactory(GroupbuyRecordDetailModule module) {
    this.module = module;
  }

  @Override
  public List<GroupbuyRecordDetailBean> get() {
    return provideGroupbuyRecordDetailList(module);
  }

  public static GroupbuyRecordDetailListFactory create(GroupbuyRecordDetailModule module) {
    return new GroupbuyRecordDetailListFactory(module);
  }

  /**
   * Static entry point, callable without a factory instance.
   */
  public static List<GroupbuyRecordDetailBean> provideGroupbuyRecordDetailList(GroupbuyRecordDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideGroupbuyRecordDetailList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
