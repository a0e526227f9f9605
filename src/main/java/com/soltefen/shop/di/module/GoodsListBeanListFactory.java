/*
 * Supplies the List<GoodsBean> for GoodsListModule on each get(). The module builds a new empty
 * ArrayList per call and this class caches nothing, so two get() calls return two separate lists.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GoodsListBeanListFactory implements Factory<List<GoodsBean>> {
  private final GoodsListModule module;

  public GoodsListBeanListFactory(GoodsListModule module) {
    this.module = module;
  }

  @Override
  public List<GoodsBean> get() {
    return proxyProvideGoodsList(module);
  }

  /**
   * Needs only the module, because the list has no inputs.
   */
  public static GoodsListBeanListFactory create(GoodsListModule module) {
    return new GoodsListBeanListFactory(module);
  }

  public static List<GoodsBean> proxyProvideGoodsList(GoodsListModule instance) {
    // provideGoodsList always returns a new list, so this check passes for that module.
    return Preconditions.checkNotNull(instance.provideGoodsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
