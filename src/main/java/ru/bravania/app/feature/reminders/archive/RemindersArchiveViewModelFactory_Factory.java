/*
 * Builds RemindersArchiveViewModelFactory objects for Dagger's dependency graph from five injected
 * providers. Each get() call asks every provider for a value and passes the values to newInstance,
 * which calls the constructor with them in a fixed order. Callers obtain this factory through
 * create, or call newInstance directly when they already hold the values.
 */
package ru.bravania.app.feature.reminders.archive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.reminders.domain.RemindersInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class RemindersArchiveViewModelFactory_Factory implements Factory<RemindersArchiveViewModelFactory> {
  /**
   * Boxed Long that get() unboxes, so a provider returning null throws NullPointerException there.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<RemindersInteractor> remindersInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create.
   */
  private RemindersArchiveViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<TimeProvider> timeProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.remindersInteractorProvider = remindersInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.timeProvider = timeProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RemindersArchiveViewModelFactory get() {
    // Queries every provider on each call and caches nothing, so whether instances repeat depends
    // on each provider's own scoping.
    return newInstance(deviceIdProvider.get().longValue(), remindersInteractorProvider.get(), settingsInteractorProvider.get(), timeProvider.get(), uiSchedulerProvider.get());
  }

  public static RemindersArchiveViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<TimeProvider> timeProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new RemindersArchiveViewModelFactory_Factory(deviceIdProvider, remindersInteractorProvider, settingsInteractorProvider, timeProvider, uiSchedulerProvider);
  }

  public static RemindersArchiveViewModelFactory newInstance(long deviceId,
      RemindersInteractor remindersInteractor, SettingsInteractor settingsInteractor,
      TimeProvider timeProvider, Scheduler uiScheduler) {
    // Passes the arguments straight through without checks.
    return new RemindersArchiveViewModelFactory(deviceId, remindersInteractor, settingsInteractor, timeProvider, uiScheduler);
  }
}
