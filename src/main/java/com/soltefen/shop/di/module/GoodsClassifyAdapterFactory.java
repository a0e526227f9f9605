/*
 * Builds a GoodsClassifyAdapter by taking a List<GoodsClassifyBean> from the provider and passing
 * it to GoodsClassifyModule.provideGoodsClassifyAdapter. Every get() repeats both calls and
 * nothing is cached. GoodsSubClassifyAdapterFactory takes the same kind of provider, so the two
 * adapters share a list only when both are given a provider returning one cached instance.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsClassifyBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsClassifyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GoodsClassifyAdapterFactory implements Factory<GoodsClassifyAdapter> {
  private final GoodsClassifyModule module;

  /**
   * Asked once per get(); its caching decides whether this adapter shares the list with the
   * sub-classify adapter.
   */
  private final Provider<List<GoodsClassifyBean>> provider;

  public GoodsClassifyAdapterFactory(GoodsClassifyModule module,
      Provider<List<GoodsClassifyBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GoodsClassifyAdapter get() {
    return proxyProvideGoodsClassifyAdapter(module, provider.get());
  }

  public static GoodsClassifyAdapterFactory create(GoodsClassifyModule module,
      Provider<List<GoodsClassifyBean>> provider) {
    return new GoodsClassifyAdapterFactory(module, provider);
  }

  public static GoodsClassifyAdapter proxyProvideGoodsClassifyAdapter(GoodsClassifyModule instance,
      List<GoodsClassifyBean> mData) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGoodsClassifyAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
