/*
 * Dagger Factory that delegates to GroupBuyModule.provideGoodsList. It turns a null result into a
 * NullPointerException with the message shown. get() asks the module every time, so each call
 * yields a new list unless the caller caches this factory, for example with DoubleCheck.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GroupBuyGoodsListFactory implements Factory<List<GoodsBean>> {
  private final GroupBuyModule module;

  public GroupBuyGoodsListFactory(GroupBuyModule module) {
    this.module = module;
  }

  @Override
  public List<GoodsBean> get() {
    return provideGoodsList(module);
  }

  public static GroupBuyGoodsListFactory create(GroupBuyModule module) {
    return new GroupBuyGoodsListFactory(module);
  }

  /**
   * Static so it can be called without building a factory instance.
   */
  public static List<GoodsBean> provideGoodsList(GroupBuyModule instance) {
    return Preconditions.checkNotNull(instance.provideGoodsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
