/*
 * Dagger factory for List<PictureBean> that calls provideAlbumList on the held UserModule. That
 * method returns a new ArrayList each time, so every get yields a separate empty list unless a
 * wrapper caches it.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.PictureBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AlbumListFactory implements Factory<List<PictureBean>> {
  private final UserModule module;

  public AlbumListFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public List<PictureBean> get() {
    return provideAlbumList(module);
  }

  public static AlbumListFactory create(UserModule module) {
    return new AlbumListFactory(module);
  }

  public static List<PictureBean> provideAlbumList(UserModule instance) {
    // A null list becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAlbumList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
