/*
 * Builds an OrderListAdapter by taking a List<OrderBean> from the provider and passing it to
 * OrderListModule.provideOrderListAdapter. Each get() runs both calls again, and nothing besides
 * the module and the provider is kept. Whether the adapter sees the same list as other consumers
 * depends on the provider's own caching.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.OrderBean;
import com.soltefen.shop.mvp.ui.adapter.OrderListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class OrderListAdapterFactory implements Factory<OrderListAdapter> {
  private final OrderListModule module;

  /**
   * Asked for the list once per get().
   */
  private final Provider<List<OrderBean>> provider;

  public OrderListAdapterFactory(OrderListModule module, Provider<List<OrderBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderListAdapter get() {
    return proxyProvideOrderListAdapter(module, provider.get());
  }

  public static OrderListAdapterFactory create(OrderListModule module,
      Provider<List<OrderBean>> provider) {
    return new OrderListAdapterFactory(module, provider);
  }

  public static OrderListAdapter proxyProvideOrderListAdapter(OrderListModule instance,
      List<OrderBean> mData) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderListAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
