/*
 * Dagger Factory that delegates to ShopModule.provideShopGoodsList. Each get() returns a new empty
 * list, so the three adapters share one list only if the component caches this factory. A null
 * from the module throws NullPointerException.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShopGoodsListFactory implements Factory<List<GoodsBean>> {
  private final ShopModule module;

  public ShopGoodsListFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public List<GoodsBean> get() {
    return provideShopGoodsList(module);
  }

  public static ShopGoodsListFactory create(ShopModule module) {
    return new ShopGoodsListFactory(module);
  }

  /**
   * Static, so usable without a factory instance.
   */
  public static List<GoodsBean> provideShopGoodsList(ShopModule instance) {
    return Preconditions.checkNotNull(instance.provideShopGoodsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
