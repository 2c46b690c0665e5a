/*
 * Builds SettingsAlarmPresenter instances from five providers: get() takes one value from each in
 * declaration order and passes them to newInstance, which calls the constructor directly. Unlike
 * the edit presenter factory it also carries an AlarmStorage. create mirrors the constructor, and
 * newInstance serves callers that already hold the values.
 */
package ru.bravania.app.feature.alarmsettings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.settings.domain.SettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsAlarmPresenter_Factory implements Factory<SettingsAlarmPresenter> {
  // Yields a boxed Long; a null value throws NullPointerException when unboxed into newInstance's
  // long deviceId.
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> alarmInteractorProvider;

  private final Provider<AlarmMapper> alarmMapperProvider;

  private final Provider<AlarmStorage> alarmStorageProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public SettingsAlarmPresenter_Factory(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> alarmInteractorProvider,
      Provider<AlarmMapper> alarmMapperProvider, Provider<AlarmStorage> alarmStorageProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.alarmInteractorProvider = alarmInteractorProvider;
    this.alarmMapperProvider = alarmMapperProvider;
    this.alarmStorageProvider = alarmStorageProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SettingsAlarmPresenter get() {
    // No caching here: every get makes a new presenter and asks every provider again, so whether
    // dependencies are shared depends on how the providers were wrapped.
    return newInstance(deviceIdProvider.get(), alarmInteractorProvider.get(), alarmMapperProvider.get(), alarmStorageProvider.get(), uiSchedulerProvider.get());
  }

  public static SettingsAlarmPresenter_Factory create(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> alarmInteractorProvider,
      Provider<AlarmMapper> alarmMapperProvider, Provider<AlarmStorage> alarmStorageProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SettingsAlarmPresenter_Factory(deviceIdProvider, alarmInteractorProvider, alarmMapperProvider, alarmStorageProvider, uiSchedulerProvider);
  }

  public static SettingsAlarmPresenter newInstance(long deviceId,
      SettingsInteractor alarmInteractor, AlarmMapper alarmMapper, AlarmStorage alarmStorage,
      Scheduler uiScheduler) {
    return new SettingsAlarmPresenter(deviceId, alarmInteractor, alarmMapper, alarmStorage, uiScheduler);
  }
}
