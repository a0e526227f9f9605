/*
 * Dagger Factory that delegates to GroupBuyModule.provideGroupBuyClassifyList, turning a null
 * result into a NullPointerException. Each get() calls the module again and returns a fresh empty
 * list. Sharing one list across consumers depends on the caller wrapping this factory in a caching
 * provider.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GroupBuyClassifyBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * Holds only the module; there is no other state.
 */
public final class GroupBuyClassifyListFactory implements Factory<List<GroupBuyClassifyBean>> {
  private final GroupBuyModule module;

  public GroupBuyClassifyListFactory(GroupBuyModule module) {
    this.module = module;
  }

  @Override
  public List<GroupBuyClassifyBean> get() {
    return provideGroupBuyClassifyList(module);
  }

  public static GroupBuyClassifyListFactory create(GroupBuyModule module) {
    return new GroupBuyClassifyListFactory(module);
  }

  public static List<GroupBuyClassifyBean> provideGroupBuyClassifyList(GroupBuyModule instance) {
    return Preconditions.checkNotNull(instance.provideGroupBuyClassifyList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
