/*
 * Dagger Factory for GroupBuyRecordAdapter. get() pulls the record list from listProvider at call
 * time and hands it to GroupBuyRecordModule.provideGroupBuyRecordAdapter. A null adapter becomes a
 * NullPointerException with the message shown.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GroupBuyRecordBean;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GroupBuyRecordAdapterFactory implements Factory<GroupBuyRecordAdapter> {
  private final GroupBuyRecordModule module;

  private final Provider<List<GroupBuyRecordBean>> listProvider;

  public GroupBuyRecordAdapterFactory(GroupBuyRecordModule module,
      Provider<List<GroupBuyRecordBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  /**
   * Makes a new adapter each call; the component is responsible for caching if one instance is
   * wanted.
   */
  @Override
  public GroupBuyRecordAdapter get() {
    return provideGroupBuyRecordAdapter(module, listProvider.get());
  }

  public static GroupBuyRecordAdapterFactory create(GroupBuyRecordModule module,
      Provider<List<GroupBuyRecordBean>> listProvider) {
    return new GroupBuyRecordAdapterFactory(module, listProvider);
  }

  /**
   * Usable without constructing the factory, given a module and a list.
   */
  public static GroupBuyRecordAdapter provideGroupBuyRecordAdapter(GroupBuyRecordModule instance,
      List<GroupBuyRecordBean> list) {
    return Preconditions.checkNotNull(instance.provideGroupBuyRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
