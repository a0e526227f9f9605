/*
 * Supplies the List<OrderBean> for OrderListModule on every get(). The module returns a new empty
 * ArrayList each time and this class caches nothing, so repeated get() calls yield distinct lists.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.OrderBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class OrderBeanListFactory implements Factory<List<OrderBean>> {
  private final OrderListModule module;

  public OrderBeanListFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public List<OrderBean> get() {
    return proxyProvideOrderList(module);
  }

  /**
   * Needs only the module, because the list has no inputs.
   */
  public static OrderBeanListFactory create(OrderListModule module) {
    return new OrderBeanListFactory(module);
  }

  public static List<OrderBean> proxyProvideOrderList(OrderListModule instance) {
    // provideOrderList always returns a new list, so this null check never fails for that module.
    return Preconditions.checkNotNull(instance.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
