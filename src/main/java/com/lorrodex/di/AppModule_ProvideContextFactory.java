/*
 * Supplies the Context binding. Each get() takes the Application from its provider and passes it
 * to AppModule.provideContext. A null result throws from Preconditions.checkNotNull with the
 * message shown, because the binding is not marked @Nullable.
 */
package com.lorrodex.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  /**
   * Each call makes a new factory around the given provider.
   */
  public static AppModule_ProvideContextFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    return Preconditions.checkNotNull(AppModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
