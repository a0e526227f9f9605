/*
 * Builds an IntegralGoodsAdapter through the module's provideRecommendIntegralGoodsAdapter, using
 * the list the provider returns when get() runs. Every get() calls the provider and then the
 * module again, and only the module and provider references are held between calls.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.IntegralGoodsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RecommendIntegralGoodsAdapterFactory implements Factory<IntegralGoodsAdapter> {
  private final IntegralGoodsModule module;

  /**
   * Source of the list; its own caching decides whether repeated get() calls see one list or
   * several.
   */
  private final Provider<List<GoodsBean>> provider;

  public RecommendIntegralGoodsAdapterFactory(IntegralGoodsModule module,
      Provider<List<GoodsBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IntegralGoodsAdapter get() {
    return proxyProvideRecommendIntegralGoodsAdapter(module, provider.get());
  }

  public static RecommendIntegralGoodsAdapterFactory create(IntegralGoodsModule module,
      Provider<List<GoodsBean>> provider) {
    return new RecommendIntegralGoodsAdapterFactory(module, provider);
  }

  public static IntegralGoodsAdapter proxyProvideRecommendIntegralGoodsAdapter(
      IntegralGoodsModule instance, List<GoodsBean> mData) {
    // A null from the module becomes a NullPointerException with this message, so no null adapter
    // is ever returned.
    return Preconditions.checkNotNull(instance.provideRecommendIntegralGoodsAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
