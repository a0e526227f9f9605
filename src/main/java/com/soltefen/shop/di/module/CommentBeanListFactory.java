/*
 * Supplies a List<CommentBean> by calling OrderCommentModule.provideCommentList on each get(), and
 * fails instead of returning null.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.CommentBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommentBeanListFactory implements Factory<List<CommentBean>> {
  private final OrderCommentModule module;

  public CommentBeanListFactory(OrderCommentModule module) {
    this.module = module;
  }

  @Override
  public List<CommentBean> get() {
    return proxyProvideCommentBeanList(module);
  }

  /**
   * Needs only the module, because the list takes no other input.
   */
  public static CommentBeanListFactory create(OrderCommentModule module) {
    return new CommentBeanListFactory(module);
  }

  public static List<CommentBean> proxyProvideCommentBeanList(OrderCommentModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommentList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
