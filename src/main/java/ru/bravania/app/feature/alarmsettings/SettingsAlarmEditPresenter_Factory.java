/*
 * Builds SettingsAlarmEditPresenter instances from four providers: get() pulls one value from each
 * provider and hands them to newInstance, which calls the presenter constructor directly. create
 * is a static alternative to the constructor, and newInstance lets a caller that already holds the
 * values skip providers.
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
public final class SettingsAlarmEditPresenter_Factory implements Factory<SettingsAlarmEditPresenter> {
  // Yields a boxed Long; a null value fails with NullPointerException when unboxed into
  // newInstance's long parameter.
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> alarmInteractorProvider;

  private final Provider<AlarmMapper> alarmMapperProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public SettingsAlarmEditPresenter_Factory(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> alarmInteractorProvider,
      Provider<AlarmMapper> alarmMapperProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.alarmInteractorProvider = alarmInteractorProvider;
    this.alarmMapperProvider = alarmMapperProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SettingsAlarmEditPresenter get() {
    // Calls every provider on each get, so nothing is cached here; repeated calls give new
    // presenters, and new dependencies too unless the providers cache them.
    return newInstance(deviceIdProvider.get(), alarmInteractorProvider.get(), alarmMapperProvider.get(), uiSchedulerProvider.get());
  }

  public static SettingsAlarmEditPresenter_Factory create(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> alarmInteractorProvider,
      Provider<AlarmMapper> alarmMapperProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new SettingsAlarmEditPresenter_Factory(deviceIdProvider, alarmInteractorProvider, alarmMapperProvider, uiSchedulerProvider);
  }

  public static SettingsAlarmEditPresenter newInstance(long deviceId,
      SettingsInteractor alarmInteractor, AlarmMapper alarmMapper, Scheduler uiScheduler) {
    return new SettingsAlarmEditPresenter(deviceId, alarmInteractor, alarmMapper, uiScheduler);
  }
}
