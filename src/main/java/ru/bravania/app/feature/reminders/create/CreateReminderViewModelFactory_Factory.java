/*
 * Supplies CreateReminderViewModelFactory instances for dependency injection. create stores eight
 * Provider handles. Each get call then asks every handle for a value, in field order, and passes
 * the results to newInstance, which calls the constructor directly. Nothing is cached here, so
 * whether repeated get calls share dependencies depends only on the providers given to create.
 * newInstance can also be called on its own with values that are already resolved.
 */
package ru.bravania.app.feature.reminders.create;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.List;

import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder;
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.reminders.domain.RemindersInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateReminderViewModelFactory_Factory implements Factory<CreateReminderViewModelFactory> {
  // Holds the device id as a boxed Long; get unboxes it into the long parameter of newInstance, so
  // a provider that returns null throws a NullPointerException there.
  private final Provider<Long> deviceIdProvider;

  // The wildcard type lets a list of any ItemEarlyReminder subtype pass through to the factory
  // unchanged.
  private final Provider<List<? extends ItemEarlyReminder>> earlyReminderDateOptionsProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<RemindersInteractor> remindersInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<RemindersFeatureNavigator> navigatorProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  // Private, so instances come only from create; it only stores the providers and calls none of
  // them, so nothing is resolved until get.
  private CreateReminderViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<List<? extends ItemEarlyReminder>> earlyReminderDateOptionsProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<RemindersFeatureNavigator> navigatorProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.earlyReminderDateOptionsProvider = earlyReminderDateOptionsProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.remindersInteractorProvider = remindersInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.timeProvider = timeProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CreateReminderViewModelFactory get() {
    // Every call asks each provider again, in field order; if one provider throws, the later ones
    // are never called and no factory is built.
    return newInstance(deviceIdProvider.get(), earlyReminderDateOptionsProvider.get(), deviceInteractorProvider.get(), remindersInteractorProvider.get(), settingsInteractorProvider.get(), navigatorProvider.get(), timeProvider.get(), uiSchedulerProvider.get());
  }

  // Static entry point that wraps the providers; arguments are taken positionally in the same
  // order as the fields.
  public static CreateReminderViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<List<? extends ItemEarlyReminder>> earlyReminderDateOptionsProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<RemindersFeatureNavigator> navigatorProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new CreateReminderViewModelFactory_Factory(deviceIdProvider, earlyReminderDateOptionsProvider, deviceInteractorProvider, remindersInteractorProvider, settingsInteractorProvider, navigatorProvider, timeProvider, uiSchedulerProvider);
  }

  // Builds the factory from resolved values with no checks of its own, keeping the same argument
  // order as the constructor it calls.
  public static CreateReminderViewModelFactory newInstance(long deviceId,
      List<? extends ItemEarlyReminder> earlyReminderDateOptions,
      DeviceInteractor deviceInteractor, RemindersInteractor remindersInteractor,
      SettingsInteractor settingsInteractor, RemindersFeatureNavigator navigator,
      TimeProvider timeProvider, Scheduler uiScheduler) {
    return new CreateReminderViewModelFactory(deviceId, earlyReminderDateOptions, deviceInteractor, remindersInteractor, settingsInteractor, navigator, timeProvider, uiScheduler);
  }
}
