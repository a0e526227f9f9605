/*
 * Builds a CommentOrderAdapter by taking a List<CommentBean> from the provider and passing it to
 * OrderCommentModule.provideCommentOrderAdapter. Each get() calls the provider and the module
 * again and keeps no result. Which list instance the adapter holds, shared or new, is decided
 * entirely by the provider passed in.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.ui.adapter.CommentOrderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CommentOrderAdapterFactory implements Factory<CommentOrderAdapter> {
  private final OrderCommentModule module;

  /**
   * Asked for the comment list once per get().
   */
  private final Provider<List<CommentBean>> provider;

  public CommentOrderAdapterFactory(OrderCommentModule module,
      Provider<List<CommentBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommentOrderAdapter get() {
    return proxyProvideCommentOrderAdapter(module, provider.get());
  }

  public static CommentOrderAdapterFactory create(OrderCommentModule module,
      Provider<List<CommentBean>> provider) {
    return new CommentOrderAdapterFactory(module, provider);
  }

  public static CommentOrderAdapter proxyProvideCommentOrderAdapter(OrderCommentModule instance,
      List<CommentBean> mData) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get() never yields a null adapter.
    return Preconditions.checkNotNull(instance.provideCommentOrderAdapter(mData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
