/*
 * Supplies the List<CommentBean> for GoodsCommentModule on every get(). The module returns a new
 * empty ArrayList per call and this class keeps nothing, so repeated get() calls give distinct
 * lists.
 */
package com.soltefen.shop.di.module;

import com.soltefen.shop.mvp.model.entity.CommentBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GoodsCommentBeanListFactory implements Factory<List<CommentBean>> {
  private final GoodsCommentModule module;

  public GoodsCommentBeanListFactory(GoodsCommentModule module) {
    this.module = module;
  }

  @Override
  public List<CommentBean> get() {
    return proxyProvideCommentList(module);
  }

  /**
   * Needs only the module, because the list takes no inputs.
   */
  public static GoodsCommentBeanListFactory create(GoodsCommentModule module) {
    return new GoodsCommentBeanListFactory(module);
  }

  public static List<CommentBean> proxyProvideCommentList(GoodsCommentModule instance) {
    // provideCommentList always returns a new list, so this null check passes for that module.
    return Preconditions.checkNotNull(instance.provideCommentList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
