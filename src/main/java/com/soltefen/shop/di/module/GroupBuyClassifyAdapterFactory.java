package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GroupBuyClassifyBean;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyClassifydapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger Factory for the classify adapter. At each get() it reads the list from listProvider and
 * passes it to GroupBuyModule.provideGroupBuyClassifyAdapter. Whether repeated calls see the same
 * list depends on how listProvider caches.
 */
public final class GroupBuyClassifyAdapterFactory implements Factory<GroupBuyClassifydapter> {
  private final GroupBuyModule module;

  /**
   * Queried on every get(), not at construction, so the list is resolved lazily.
   */
  private final Provider<List<GroupBuyClassifyBean>> listProvider;

  public GroupBuyClassifyAdapterFactory(GroupBuyModule module,
      Provider<List<GroupBuyClassifyBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public GroupBuyClassifydapter get() {
    return provideGroupBuyClassifyAdapter(module, listProvider.get());
  }

  public static GroupBuyClassifyAdapterFactory create(GroupBuyModule module,
      Provider<List<GroupBuyClassifyBean>> listProvider) {
    return new GroupBuyClassifyAdapterFactory(module, listProvider);
  }

  /**
   * Rejects a null adapter from the module with a NullPointerException carrying the message shown.
   */
  public static GroupBuyClassifydapter provideGroupBuyClassifyAdapter(GroupBuyModule instance,
      List<GroupBuyClassifyBean> list) {
    return Preconditions.checkNotNull(instance.provideGroupBuyClassifyAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
