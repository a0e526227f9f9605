/*
 * Supplies the List<ShopCartBean> for ShopCartModule on every get(). The module creates a new
 * empty ArrayList per call and this class stores nothing, so two get() calls give two separate
 * lists.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.ShopCartBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShopCartBeanListFactory implements Factory<List<ShopCartBean>> {
  private final ShopCartModule module;

  public ShopCartBeanListFactory(ShopCartModule module) {
    this.module = module;
  }

  @Override
  public List<ShopCartBean> get() {
    return proxyProvideShopCartList(module);
  }

  /**
   * Needs only the module, because the list has no inputs.
   */
  public static ShopCartBeanListFactory create(ShopCartModule module) {
    return new ShopCartBeanListFactory(module);
  }

  public static List<ShopCartBean> proxyProvideShopCartList(ShopCartModule instance) {
    // provideShopCartList always returns a new list, so this check passes for that module.
    return Preconditions.checkNotNull(instance.provideShopCartList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
