/*
 * Dagger factory for AlibumEditAdapter that holds the module instance and a list provider. On each
 * get() it calls the module's instance method with the provider's current list and rejects a null
 * result.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.PictureBean;
import com.soltefen.user.mvp.ui.adapter.AlibumEditAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AlbumEditAdapterFactory implements Factory {
  /**
   * Required because provideAlbumEditAdapter is not static in the module.
   */
  private final AlbumEditModule module;
  
  private final Provider<List<PictureBean>> listProvider;
  
  @Override
  public Object get() {
    return getAlbumEditAdapter();
  }
  
  public AlbumEditAdapterFactory(AlbumEditModule module, Provider<List<PictureBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }
  
  public AlibumEditAdapter getAlbumEditAdapter() {
    return provideAlbumEditAdapter(this.module, this.listProvider.get());
  }
  
  public static AlbumEditAdapterFactory create(AlbumEditModule module, Provider<List<PictureBean>> listProvider) {
    return new AlbumEditAdapterFactory(module, listProvider);
  }
  
  /**
   * Static, but the module is passed explicitly; a null instance would throw before the check
   * runs.
   */
  public static AlibumEditAdapter provideAlbumEditAdapter(AlbumEditModule instance, List<PictureBean> list) {
    return Preconditions.checkNotNull(instance.provideAlbumEditAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
