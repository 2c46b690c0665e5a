/*
 * Supplies ProfileViewModelFactory objects for dependency injection. get() reads the ui Scheduler
 * from its provider on each call and builds a new factory. newInstance builds one from a Scheduler
 * the caller already holds.
 */
package ru.bravania.app.feature.profile;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileViewModelFactory_Factory implements Factory<ProfileViewModelFactory> {
  /**
   * The provider is kept and read only inside get(), not resolved once in the constructor.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  public ProfileViewModelFactory_Factory(Provider<Scheduler> uiSchedulerProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ProfileViewModelFactory get() {
    return new ProfileViewModelFactory(uiSchedulerProvider.get());
  }

  public static ProfileViewModelFactory_Factory create(Provider<Scheduler> uiSchedulerProvider) {
    return new ProfileViewModelFactory_Factory(uiSchedulerProvider);
  }

  public static ProfileViewModelFactory newInstance(Scheduler uiScheduler) {
    return new ProfileViewModelFactory(uiScheduler);
  }
}
