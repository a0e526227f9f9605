/*
 * Supplies the List<GoodsItemBean> for GoodsItemActivityModule on each get(). The module builds a
 * new empty ArrayList every call and this class keeps no copy, so two get() calls return two
 * distinct lists.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsItemBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GoodsItemBeanListFactory implements Factory<List<GoodsItemBean>> {
  private final GoodsItemActivityModule module;

  public GoodsItemBeanListFactory(GoodsItemActivityModule module) {
    this.module = module;
  }

  @Override
  public List<GoodsItemBean> get() {
    return proxyProvideGoodsItemList(module);
  }

  /**
   * Needs only the module, because the list has no inputs.
   */
  public static GoodsItemBeanListFactory create(GoodsItemActivityModule module) {
    return new GoodsItemBeanListFactory(module);
  }

  public static List<GoodsItemBean> proxyProvideGoodsItemList(GoodsItemActivityModule instance) {
    // provideGoodsItemList always returns a new ArrayList, so this check passes for that module.
    return Preconditions.checkNotNull(instance.provideGoodsItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
