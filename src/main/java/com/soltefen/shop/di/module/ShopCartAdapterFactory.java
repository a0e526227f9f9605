/*
 * Builds a ShopCartAdapter by taking a List<ShopCartBean> from the provider and passing it to
 * ShopCartModule.provideShopCartAdapter. Every get() repeats both calls, and no adapter is cached
 * here. The adapter shares its list with the rest of the cart screen only when the provider
 * returns the same cached list.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.ShopCartBean;
import com.soltefen.shop.mvp.ui.adapter.ShopCartAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShopCartAdapterFactory implements Factory<ShopCartAdapter> {
  private final ShopCartModule module;

  /**
   * Queried once per get() for the list the adapter will hold.
   */
  private final Provider<List<ShopCartBean>> provider;

  public ShopCartAdapterFactory(ShopCartModule module, Provider<List<ShopCartBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShopCartAdapter get() {
    return proxyProvideShopCartAdapter(module, provider.get());
  }

  public static ShopCartAdapterFactory create(ShopCartModule module,
      Provider<List<ShopCartBean>> provider) {
    return new ShopCartAdapterFactory(module, provider);
  }

  public static ShopCartAdapter proxyProvideShopCartAdapter(ShopCartModule instance,
      List<ShopCartBean> mData) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShopCartAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
