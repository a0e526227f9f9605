/*
 * Dagger factory that returns a new empty PictureBean list through AlbumEditModule's instance
 * method, null-checked.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.PictureBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PictureListFactory implements Factory {
  /**
   * Needed because providePictureList is an instance method, which is also why this factory has no
   * shared INSTANCE like the other list factories.
   */
  private final AlbumEditModule module;
  
  @Override
  public Object get() {
    return getPictureList();
  }
  
  public PictureListFactory(AlbumEditModule module) {
    this.module = module;
  }
  
  public List<PictureBean> getPictureList() {
    return providePictureList(this.module);
  }
  
  public static PictureListFactory create(AlbumEditModule module) {
    return new PictureListFactory(module);
  }
  
  public static List<PictureBean> providePictureList(AlbumEditModule instance) {
    return Preconditions.checkNotNull(instance.providePictureList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
