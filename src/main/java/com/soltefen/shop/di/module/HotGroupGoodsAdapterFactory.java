/*
 * Dagger Factory for the GroupGoodsAdapter made by ShopModule.provideHotGroupGoodsAdapter, the
 * method qualified @Named("mHotGoodsAdapter"). get() resolves the goods list through listProvider
 * at call time, builds a new adapter, and throws NullPointerException if the module returns null.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.GroupGoodsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HotGroupGoodsAdapterFactory implements Factory<GroupGoodsAdapter> {
  private final ShopModule module;

  private final Provider<List<GoodsBean>> listProvider;

  public HotGroupGoodsAdapterFactory(ShopModule module, Provider<List<GoodsBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  /**
   * Each call creates another adapter; reuse depends on a caching wrapper.
   */
  @Override
  public GroupGoodsAdapter get() {
    return provideHotGroupGoodsAdapter(module, listProvider.get());
  }

  public static HotGroupGoodsAdapterFactory create(ShopModule module,
      Provider<List<GoodsBean>> listProvider) {
    return new HotGroupGoodsAdapterFactory(module, listProvider);
  }

  public static GroupGoodsAdapter provideHotGroupGoodsAdapter(ShopModule instance,
      List<GoodsBean> list) {
    return Preconditions.checkNotNull(instance.provideHotGroupGoodsAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
