/*
 * Dagger factory for AlibumListAdapter. UserModule.provideAlibumListAdapter is an instance method,
 * so this factory holds the module object along with the list provider. get reads the list and
 * passes both to the static provideAdapter. Nothing is cached here, so each get builds a new
 * adapter.
 */
package com.soltefen.user.di;

import com.soltefen.user.mvp.model.entity.PictureBean;
import com.soltefen.user.mvp.ui.adapter.AlibumListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AlibumListAdapterFactory implements Factory<AlibumListAdapter> {
  private final UserModule module;

  private final Provider<List<PictureBean>> listProvider;

  public AlibumListAdapterFactory(UserModule module, Provider<List<PictureBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public AlibumListAdapter get() {
    return provideAdapter(module, listProvider.get());
  }

  public static AlibumListAdapterFactory create(UserModule module,
      Provider<List<PictureBean>> listProvider) {
    return new AlibumListAdapterFactory(module, listProvider);
  }

  public static AlibumListAdapter provideAdapter(UserModule instance, List<PictureBean> list) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAlibumListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
