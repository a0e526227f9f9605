/*
 * Dagger Factory for GroupbuyRecordDetailAdapter. It keeps the module and a provider of the detail
 * list. get() first resolves the list through listProvider, then asks the module to build the
 * adapter over it. A null adapter is turned into a NullPointerException with the message shown.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GroupbuyRecordDetailBean;
import com.soltefen.shop.mvp.ui.adapter.GroupbuyRecordDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GroupbuyRecordDetailAdapterFactory implements Factory<GroupbuyRecordDetailAdapter> {
  private final GroupbuyRecordDetailModule module;

  private final Provider<List<GroupbuyRecordDetailBean>> listProvider;

  public GroupbuyRecordDetailAdapterFactory(GroupbuyRecordDetailModule module,
      Provider<List<GroupbuyRecordDetailBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  /**
   * A new adapter on every call. The list passed in is whatever listProvider returns at that
   * moment, which is the same instance each time only if that provider caches.
   */
  @Override
  public GroupbuyRecordDetailAdapter get() {
    return provideGroupbuyRecordDetailAdapter(module, listProvider.get());
  }

  public static GroupbuyRecordDetailAdapterFactory create(GroupbuyRecordDetailModule module,
      Provider<List<GroupbuyRecordDetailBean>> listProvider) {
    return new GroupbuyRecordDetailAdapterFactory(module, listProvider);
  }

  /**
   * Static helper so callers that already hold a list can build the adapter without a factory
   * instance.
   */
  public static GroupbuyRecordDetailAdapter provideGroupbuyRecordDetailAdapter(
      GroupbuyRecordDetailModule instance, List<GroupbuyRecordDetailBean> list) {
    return Preconditions.checkNotNull(instance.provideGroupbuyRecordDetailAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
