/*
 * Builds CriticalAppUpdateViewModelFactory objects for Dagger's object graph from an update
 * manager and a scheduler, each supplied by an injected provider. Callers obtain the factory
 * through create, then each get call resolves both providers and passes their values to
 * newInstance, which calls the constructor directly.
 */
package ru.bravania.app.appupdate;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager;

public final class CriticalAppUpdateViewModelFactory_Factory implements Factory<CriticalAppUpdateViewModelFactory> {
  private final Provider<ApplicationUpdateManager> appUpdateManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private CriticalAppUpdateViewModelFactory_Factory(
      Provider<ApplicationUpdateManager> appUpdateManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CriticalAppUpdateViewModelFactory get() {
    // Nothing is cached here: every call asks both providers again and builds a new
    // CriticalAppUpdateViewModelFactory, passing the manager first and the scheduler second.
    return newInstance(appUpdateManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static CriticalAppUpdateViewModelFactory_Factory create(
      Provider<ApplicationUpdateManager> appUpdateManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new CriticalAppUpdateViewModelFactory_Factory(appUpdateManagerProvider, uiSchedulerProvider);
  }

  public static CriticalAppUpdateViewModelFactory newInstance(
      ApplicationUpdateManager appUpdateManager, Scheduler uiScheduler) {
    return new CriticalAppUpdateViewModelFactory(appUpdateManager, uiScheduler);
  }
}
