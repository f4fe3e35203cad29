/*
 * Produces the HubDatabase for the graph: get() fetches a Context from its provider and hands it
 * to AppModule.provideDatabase through the static provideDatabase, which also throws on a null
 * result.
 */
package com.lorrodex.di;

import android.content.Context;

import com.lorrodex.persistence.HubDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<HubDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HubDatabase get() {
    // This factory keeps no instance, so each get() asks the module again; whether that yields a
    // new database depends on AppModule.
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(contextProvider);
  }

  public static HubDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNull(AppModule.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
