/*
 * Builds a GoodsItemAdapter by taking a List<GoodsItemBean> from the provider and passing it to
 * GoodsItemActivityModule.provideGoodsItemAdapter. Every get() repeats both calls, and no adapter
 * is stored here. Sharing the adapter's list with other consumers therefore depends on the
 * provider passed in returning a cached instance.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsItemBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GoodsItemAdapterFactory implements Factory<GoodsItemAdapter> {
  private final GoodsItemActivityModule module;

  /**
   * Queried once per get(); its own caching decides whether the adapter gets the shared list or a
   * new one.
   */
  private final Provider<List<GoodsItemBean>> provider;

  public GoodsItemAdapterFactory(GoodsItemActivityModule module,
      Provider<List<GoodsItemBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GoodsItemAdapter get() {
    return proxyProvideGoodsItemAdapter(module, provider.get());
  }

  public static GoodsItemAdapterFactory create(GoodsItemActivityModule module,
      Provider<List<GoodsItemBean>> provider) {
    return new GoodsItemAdapterFactory(module, provider);
  }

  public static GoodsItemAdapter proxyProvideGoodsItemAdapter(GoodsItemActivityModule instance,
      List<GoodsItemBean> mData) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGoodsItemAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
