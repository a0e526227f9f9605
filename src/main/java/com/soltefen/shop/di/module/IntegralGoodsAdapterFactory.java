/*
 * Dagger Factory for IntegralGoodsAdapter that calls ShopModule.provideIntegralGoodsAdapter, not
 * the IntegralGoodsModule methods. get() resolves the list from listProvider on each call, builds
 * a new adapter over it, and turns a null result into NullPointerException.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.IntegralGoodsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class IntegralGoodsAdapterFactory implements Factory<IntegralGoodsAdapter> {
  private final ShopModule module;

  /**
   * Read on every get(), so the list is resolved lazily and may be shared if the provider caches.
   */
  private final Provider<List<GoodsBean>> listProvider;

  public IntegralGoodsAdapterFactory(ShopModule module, Provider<List<GoodsBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public IntegralGoodsAdapter get() {
    return provideIntegralGoodsAdapter(module, listProvider.get());
  }

  public static IntegralGoodsAdapterFactory create(ShopModule module,
      Provider<List<GoodsBean>> listProvider) {
    return new IntegralGoodsAdapterFactory(module, listProvider);
  }

  public static IntegralGoodsAdapter provideIntegralGoodsAdapter(ShopModule instance,
      List<GoodsBean> list) {
    return Preconditions.checkNotNull(instance.provideIntegralGoodsAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
