/*
 * Dagger factory for Toaster: get() asks its provider for the Application on every call and passes
 * it to a new Toaster, while the static newInstance takes an Application already in hand.
 */
package com.lorrodex.common;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Toaster_Factory implements Factory<Toaster> {
  private final Provider<Application> applicationProvider;

  public Toaster_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Toaster get() {
    return newInstance(applicationProvider.get());
  }

  public static Toaster_Factory create(Provider<Application> applicationProvider) {
    return new Toaster_Factory(applicationProvider);
  }

  public static Toaster newInstance(Application application) {
    return new Toaster(application);
  }
}
