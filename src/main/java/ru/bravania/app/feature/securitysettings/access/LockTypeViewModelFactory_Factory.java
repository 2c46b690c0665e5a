/*
 * Supplies LockTypeViewModelFactory instances to Dagger from a single UI Scheduler provider.
 * create() wraps that provider, and get() reads it and delegates to newInstance, which calls the
 * constructor.
 */
package ru.bravania.app.feature.securitysettings.access;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LockTypeViewModelFactory_Factory implements Factory<LockTypeViewModelFactory> {
  private final Provider<Scheduler> uiSchedulerProvider;

  public LockTypeViewModelFactory_Factory(Provider<Scheduler> uiSchedulerProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LockTypeViewModelFactory get() {
    // A new factory is built on each call, using whatever Scheduler the provider returns at that
    // moment.
    return newInstance(uiSchedulerProvider.get());
  }

  public static LockTypeViewModelFactory_Factory create(Provider<Scheduler> uiSchedulerProvider) {
    return new LockTypeViewModelFactory_Factory(uiSchedulerProvider);
  }

  public static LockTypeViewModelFactory newInstance(Scheduler uiScheduler) {
    return new LockTypeViewModelFactory(uiScheduler);
  }
}
