/*
 * Supplies the List<GoodsClassifyBean> for GoodsClassifyModule on each get(). The module creates a
 * new empty ArrayList per call and this class caches nothing. Without caching outside this class,
 * two get() calls would therefore give the two classify adapters different lists.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsClassifyBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GoodsClassifyBeanListFactory implements Factory<List<GoodsClassifyBean>> {
  private final GoodsClassifyModule module;

  public GoodsClassifyBeanListFactory(GoodsClassifyModule module) {
    this.module = module;
  }

  @Override
  public List<GoodsClassifyBean> get() {
    return proxyProvideGoodsClassifyList(module);
  }

  /**
   * Needs only the module, because the list has no inputs.
   */
  public static GoodsClassifyBeanListFactory create(GoodsClassifyModule module) {
    return new GoodsClassifyBeanListFactory(module);
  }

  public static List<GoodsClassifyBean> proxyProvideGoodsClassifyList(
      GoodsClassifyModule instance) {
    // provideGoodsClassifyList always returns a new list, so this check passes for that module.
    return Preconditions.checkNotNull(instance.provideGoodsClassifyList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
