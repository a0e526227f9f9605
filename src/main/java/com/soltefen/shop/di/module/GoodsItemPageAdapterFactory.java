/*
 * Builds a GoodsItemAdapter by taking a List<GoodsItemBean> from the provider and passing it to
 * GoodsItemPageModule.provideGoodsItemAdapter. Each get() repeats both steps, and only the module
 * and provider references are kept. Whether the adapter sees the same list as the rest of the page
 * depends on the provider's caching.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsItemBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GoodsItemPageAdapterFactory implements Factory<GoodsItemAdapter> {
  private final GoodsItemPageModule module;

  /**
   * Asked once per get() for the list the adapter will display.
   */
  private final Provider<List<GoodsItemBean>> provider;

  public GoodsItemPageAdapterFactory(GoodsItemPageModule module,
      Provider<List<GoodsItemBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GoodsItemAdapter get() {
    return proxyProvideGoodsItemAdapter(module, provider.get());
  }

  public static GoodsItemPageAdapterFactory create(GoodsItemPageModule module,
      Provider<List<GoodsItemBean>> provider) {
    return new GoodsItemPageAdapterFactory(module, provider);
  }

  public static GoodsItemAdapter proxyProvideGoodsItemAdapter(GoodsItemPageModule instance,
      List<GoodsItemBean> mData) {
    // A null from the module becomes a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideGoodsItemAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
