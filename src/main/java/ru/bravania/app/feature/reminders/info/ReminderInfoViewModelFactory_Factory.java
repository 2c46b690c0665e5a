/*
 * Dagger factory that assembles a ReminderInfoViewModelFactory from six providers: a device id, a
 * reminder id, a reminders interactor, a settings interactor, a feature navigator and a UI
 * scheduler. create only stores the providers and does not call any of them. Each get call then
 * asks every provider for its value and hands the results to newInstance, which calls the
 * constructor with them in the same order. Nothing is cached, so every get call returns a new
 * factory.
 */
package ru.bravania.app.feature.reminders.info;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator;
import ru.bravania.sdk.reminders.domain.RemindersInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class ReminderInfoViewModelFactory_Factory implements Factory<ReminderInfoViewModelFactory> {
  /**
   * The boxed Long is unboxed when it is passed to newInstance, so if this provider yields null,
   * get throws NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<String> reminderIdProvider;

  private final Provider<RemindersInteractor> remindersInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<RemindersFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ReminderInfoViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<String> reminderIdProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<RemindersFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.reminderIdProvider = reminderIdProvider;
    this.remindersInteractorProvider = remindersInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ReminderInfoViewModelFactory get() {
    // The providers are read in constructor order, so any side effects of their get calls happen
    // in that sequence on every call.
    return newInstance(deviceIdProvider.get(), reminderIdProvider.get(), remindersInteractorProvider.get(), settingsInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * This is the only way to obtain an instance because the constructor is private, and it does not
   * read any provider.
   */
  public static ReminderInfoViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<String> reminderIdProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<RemindersFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ReminderInfoViewModelFactory_Factory(deviceIdProvider, reminderIdProvider, remindersInteractorProvider, settingsInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory straight from ready values, bypassing the providers.
   */
  public static ReminderInfoViewModelFactory newInstance(long deviceId, String reminderId,
      RemindersInteractor remindersInteractor, SettingsInteractor settingsInteractor,
      RemindersFeatureNavigator navigator, Scheduler uiScheduler) {
    return new ReminderInfoViewModelFactory(deviceId, reminderId, remindersInteractor, settingsInteractor, navigator, uiScheduler);
  }
}
