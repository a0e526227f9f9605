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

public final class AgricultureIntegralGoodsAdapterFactory implements Factory<IntegralGoodsAdapter> {
  private final IntegralGoodsModule module;

  /**
   * Supplies the List<GoodsBean> given to the module, and is asked once per get().
   */
  private final Provider<List<GoodsBean>> provider;

  public AgricultureIntegralGoodsAdapterFactory(IntegralGoodsModule module,
      Provider<List<GoodsBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IntegralGoodsAdapter get() {
    return proxyProvideAgricultureIntegralGoodsAdapter(module, provider.get());
  }

  public static AgricultureIntegralGoodsAdapterFactory create(IntegralGoodsModule module,
      Provider<List<GoodsBean>> provider) {
    return new AgricultureIntegralGoodsAdapterFactory(module, provider);
  }

  public static IntegralGoodsAdapter proxyProvideAgricultureIntegralGoodsAdapter(IntegralGoodsModule instance,
      List<GoodsBean> mData) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get() never hands out a null adapter.
    return Preconditions.checkNotNull(instance.provideAgricultureIntegralGoodsAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
