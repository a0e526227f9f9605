/*
 * Builds an IntegralGoodsAdapter on each get() by taking a list from the provider and passing it
 * to the module's provideAgricultureIntegralGoodsAdapter. Nothing is cached here, so whether
 * callers share one adapter or one list is decided by the provider and by whoever holds this
 * factory.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.IntegralGoodsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class IntegralGoodsAdapterFactory2 implements Factory<IntegralGoodsAdapter> {
  private final IntegralGoodsModule module;

  /**
   * Supplies the List<GoodsBean> given to the module, and is asked once per get().
   */
  private final Provider<List<GoodsBean>> provider;

  public IntegralGoodsAdapterFactory2(IntegralGoodsModule module,
      Provider<List<GoodsBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IntegralGoodsAdapter get() {
    return proxyProvideIntegralGoodsAdapter(module, provider.get());
  }

  public static IntegralGoodsAdapterFactory2 create(IntegralGoodsModule module,
      Provider<List<GoodsBean>> provider) {
    return new IntegralGoodsAdapterFactory2(module, provider);
  }

  public static IntegralGoodsAdapter proxyProvideIntegralGoodsAdapter(IntegralGoodsModule instance,
      List<GoodsBean> mData) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get() never hands out a null adapter.
    return Preconditions.checkNotNull(instance.provideAgricultureIntegralGoodsAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
