/*
 * Builds an IntegralGoodsAdapter through the module's provideHotIntegralGoodsAdapter, using the
 * list the provider returns at the moment get() runs. Each get() repeats both the provider call
 * and the module call, and only the two constructor arguments are kept between calls.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.IntegralGoodsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HotIntegralGoodsAdapterFactory implements Factory<IntegralGoodsAdapter> {
  private final IntegralGoodsModule module;

  /**
   * Source of the list; its own caching decides whether successive get() calls see the same list
   * instance.
   */
  private final Provider<List<GoodsBean>> provider;

  public HotIntegralGoodsAdapterFactory(IntegralGoodsModule module,
      Provider<List<GoodsBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IntegralGoodsAdapter get() {
    return proxyProvideHotIntegralGoodsAdapter(module, provider.get());
  }

  public static HotIntegralGoodsAdapterFactory create(IntegralGoodsModule module,
      Provider<List<GoodsBean>> provider) {
    return new HotIntegralGoodsAdapterFactory(module, provider);
  }

  public static IntegralGoodsAdapter proxyProvideHotIntegralGoodsAdapter(
      IntegralGoodsModule instance, List<GoodsBean> mData) {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideHotIntegralGoodsAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
