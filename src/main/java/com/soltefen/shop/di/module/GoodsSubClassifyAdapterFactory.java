/*
 * Builds a GoodsSubClassifyAdapter by taking a List<GoodsClassifyBean> from the provider and
 * passing it to GoodsClassifyModule.provideGoodsSubClassifyAdapter. Each get() repeats both calls
 * and keeps no result. Its provider has the same type as the one GoodsClassifyAdapterFactory uses,
 * so both adapters hold one list only when they receive a provider that returns the same cached
 * instance.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsClassifyBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsSubClassifyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GoodsSubClassifyAdapterFactory implements Factory<GoodsSubClassifyAdapter> {
  private final GoodsClassifyModule module;

  /**
   * Queried once per get(); passing the same cached provider here and to
   * GoodsClassifyAdapterFactory is what keeps the two adapters on one list.
   */
  private final Provider<List<GoodsClassifyBean>> provider;

  public GoodsSubClassifyAdapterFactory(GoodsClassifyModule module,
      Provider<List<GoodsClassifyBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GoodsSubClassifyAdapter get() {
    return proxyProvideGoodsSubClassifyAdapter(module, provider.get());
  }

  public static GoodsSubClassifyAdapterFactory create(GoodsClassifyModule module,
      Provider<List<GoodsClassifyBean>> provider) {
    return new GoodsSubClassifyAdapterFactory(module, provider);
  }

  public static GoodsSubClassifyAdapter proxyProvideGoodsSubClassifyAdapter(
      GoodsClassifyModule instance, List<GoodsClassifyBean> mData) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGoodsSubClassifyAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
