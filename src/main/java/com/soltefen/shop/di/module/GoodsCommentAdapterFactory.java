/*
 * Builds a GoodsCommentAdapter by taking a List<CommentBean> from the provider and passing it to
 * GoodsCommentModule.provideGoodsCommentAdapter. Every get() repeats both calls, and only the
 * module and provider references are kept. Whether the adapter shares its list with the rest of
 * the screen depends on the provider's caching.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsCommentAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GoodsCommentAdapterFactory implements Factory<GoodsCommentAdapter> {
  private final GoodsCommentModule module;

  /**
   * Asked once per get() for the comment list.
   */
  private final Provider<List<CommentBean>> provider;

  public GoodsCommentAdapterFactory(GoodsCommentModule module,
      Provider<List<CommentBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GoodsCommentAdapter get() {
    return proxyProvideGoodsCommentAdapter(module, provider.get());
  }

  public static GoodsCommentAdapterFactory create(GoodsCommentModule module,
      Provider<List<CommentBean>> provider) {
    return new GoodsCommentAdapterFactory(module, provider);
  }

  public static GoodsCommentAdapter proxyProvideGoodsCommentAdapter(GoodsCommentModule instance,
      List<CommentBean> mData) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so no
    // null adapter is handed out.
    return Preconditions.checkNotNull(instance.provideGoodsCommentAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
