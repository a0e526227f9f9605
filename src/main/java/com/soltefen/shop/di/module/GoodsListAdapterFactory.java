/*
 * Builds a GoodsListAdapter by taking a List<GoodsBean> from the provider and passing it to
 * GoodsListModule.provideGoodsListAdapter. Each get() repeats both calls and stores no adapter.
 * The adapter sees the same list as other consumers only when the provider returns a cached
 * instance.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GoodsListAdapterFactory implements Factory<GoodsListAdapter> {
  private final GoodsListModule module;

  /**
   * Asked once per get() for the list the adapter will hold.
   */
  private final Provider<List<GoodsBean>> provider;

  public GoodsListAdapterFactory(GoodsListModule module, Provider<List<GoodsBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GoodsListAdapter get() {
    return proxyProvideGoodsListAdapter(module, provider.get());
  }

  public static GoodsListAdapterFactory create(GoodsListModule module,
      Provider<List<GoodsBean>> provider) {
    return new GoodsListAdapterFactory(module, provider);
  }

  public static GoodsListAdapter proxyProvideGoodsListAdapter(GoodsListModule instance,
      List<GoodsBean> mData) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGoodsListAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
