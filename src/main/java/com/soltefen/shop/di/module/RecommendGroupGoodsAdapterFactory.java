/*
 * Dagger Factory for the GroupGoodsAdapter made by ShopModule.provideRecommendGroupGoodsAdapter,
 * the method qualified @Named("mRecommendGoodsAdapter"). It resolves the goods list through
 * listProvider whenever get() runs, creates a new adapter each time, and throws
 * NullPointerException if the module returns null.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.GroupGoodsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RecommendGroupGoodsAdapterFactory implements Factory<GroupGoodsAdapter> {
  private final ShopModule module;

  private final Provider<List<GoodsBean>> listProvider;

  public RecommendGroupGoodsAdapterFactory(ShopModule module, Provider<List<GoodsBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public GroupGoodsAdapter get() {
    return provideRecommendGroupGoodsAdapter(module, listProvider.get());
  }

  public static RecommendGroupGoodsAdapterFactory create(ShopModule module,
      Provider<List<GoodsBean>> listProvider) {
    return new RecommendGroupGoodsAdapterFactory(module, listProvider);
  }

  /**
   * Static helper for callers that already hold the module and list.
   */
  public static GroupGoodsAdapter provideRecommendGroupGoodsAdapter(ShopModule instance,
      List<GoodsBean> list) {
    return Preconditions.checkNotNull(instance.provideRecommendGroupGoodsAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
