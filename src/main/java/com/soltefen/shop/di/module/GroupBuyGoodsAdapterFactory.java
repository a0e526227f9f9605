/*
 * Dagger Factory for GroupBuyGoodsAdapter. It pairs the module with a provider of List<GoodsBean>
 * and resolves that list only when get() runs. It then calls
 * GroupBuyModule.provideGroupBuyGoodsAdapter and throws NullPointerException if the module returns
 * null.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyGoodsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GroupBuyGoodsAdapterFactory implements Factory<GroupBuyGoodsAdapter> {
  private final GroupBuyModule module;

  private final Provider<List<GoodsBean>> listProvider;

  public GroupBuyGoodsAdapterFactory(GroupBuyModule module, Provider<List<GoodsBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  /**
   * Each call builds a new adapter; reuse comes only from a caching wrapper around this factory.
   */
  @Override
  public GroupBuyGoodsAdapter get() {
    return provideGroupBuyGoodsAdapter(module, listProvider.get());
  }

  public static GroupBuyGoodsAdapterFactory create(GroupBuyModule module,
      Provider<List<GoodsBean>> listProvider) {
    return new GroupBuyGoodsAdapterFactory(module, listProvider);
  }

  public static GroupBuyGoodsAdapter provideGroupBuyGoodsAdapter(GroupBuyModule instance,
      List<GoodsBean> list) {
    return Preconditions.checkNotNull(instance.provideGroupBuyGoodsAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
