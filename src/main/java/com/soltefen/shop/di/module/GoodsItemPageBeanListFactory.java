/*
 * Supplies the List<GoodsItemBean> for GoodsItemPageModule on each get(). The module builds a new
 * empty ArrayList on every call and this class keeps no copy, so repeated get() calls return
 * distinct lists.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsItemBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GoodsItemPageBeanListFactory implements Factory<List<GoodsItemBean>> {
  private final GoodsItemPageModule module;

  public GoodsItemPageBeanListFactory(GoodsItemPageModule module) {
    this.module = module;
  }

  @Override
  public List<GoodsItemBean> get() {
    return proxyProvideGoodsItemList(module);
  }

  /**
   * Needs only the module, because the list takes no inputs.
   */
  public static GoodsItemPageBeanListFactory create(GoodsItemPageModule module) {
    return new GoodsItemPageBeanListFactory(module);
  }

  public static List<GoodsItemBean> proxyProvideGoodsItemList(GoodsItemPageModule instance) {
    // provideGoodsItemList always returns a new ArrayList, so this check passes for that module.
    return Preconditions.checkNotNull(instance.provideGoodsItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
