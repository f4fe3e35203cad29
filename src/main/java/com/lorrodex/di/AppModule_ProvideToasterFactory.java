/*
 * Supplies a Toastable built by AppModule.provideToaster from the Application object, which get()
 * fetches from its provider.
 */
package com.lorrodex.di;

import android.app.Application;

import com.lorrodex.common.Toastable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideToasterFactory implements Factory<Toastable> {
  /**
   * Unlike the Context-based factories in this package, this one depends on Application, so the
   * graph must bind Application itself for this factory to be satisfied.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideToasterFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Toastable get() {
    return provideToaster(applicationProvider.get());
  }

  public static AppModule_ProvideToasterFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideToasterFactory(applicationProvider);
  }

  public static Toastable provideToaster(Application application) {
    return Preconditions.checkNotNull(AppModule.provideToaster(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
