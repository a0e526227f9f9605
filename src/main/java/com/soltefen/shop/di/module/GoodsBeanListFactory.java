/*
 * Supplies a List<GoodsBean> by calling the module's provideIntegralGoodsList on every get(), and
 * fails instead of returning null.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GoodsBeanListFactory implements Factory<List<GoodsBean>> {
  private final IntegralGoodsModule module;

  public GoodsBeanListFactory(IntegralGoodsModule module) {
    this.module = module;
  }

  @Override
  public List<GoodsBean> get() {
    return proxyProvideGoodsBeanList(module);
  }

  /**
   * Needs only the module, because building the list takes no other input.
   */
  public static GoodsBeanListFactory create(IntegralGoodsModule module) {
    return new GoodsBeanListFactory(module);
  }

  public static List<GoodsBean> proxyProvideGoodsBeanList(IntegralGoodsModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideIntegralGoodsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
