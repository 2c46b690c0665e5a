/*
 * Builds AlarmSettingsViewModelFactory objects from six injected dependencies: a device id, a
 * SettingsInteractor, an AlarmMapper, a TimeProvider, a navigator and an RxJava Scheduler. create
 * stores one Provider per dependency, get resolves all six on every call and forwards them to
 * newInstance, and newInstance passes them straight to the constructor. Because get never keeps
 * its result, whether the dependencies are shared or new on each call depends on the Providers
 * alone.
 */
package ru.bravania.app.feature.alarmsettings.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.alarmsettings.mapper.AlarmMapper;
import ru.bravania.app.feature.alarmsettings.navigator.AlarmSettingsFeatureNavigator;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class AlarmSettingsViewModelFactory_Factory implements Factory<AlarmSettingsViewModelFactory> {
  /**
   * Held as a boxed Long because a Provider needs an object type, while newInstance takes a
   * primitive long.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> alarmInteractorProvider;

  private final Provider<AlarmMapper> alarmMapperProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<AlarmSettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private AlarmSettingsViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> alarmInteractorProvider,
      Provider<AlarmMapper> alarmMapperProvider, Provider<TimeProvider> timeProvider,
      Provider<AlarmSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.alarmInteractorProvider = alarmInteractorProvider;
    this.alarmMapperProvider = alarmMapperProvider;
    this.timeProvider = timeProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AlarmSettingsViewModelFactory get() {
    // Each Provider is queried in constructor-argument order on every call, and the Long from
    // deviceIdProvider is unboxed here, so a null from it would throw NullPointerException before
    // the factory is built.
    return newInstance(deviceIdProvider.get(), alarmInteractorProvider.get(), alarmMapperProvider.get(), timeProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static AlarmSettingsViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> alarmInteractorProvider,
      Provider<AlarmMapper> alarmMapperProvider, Provider<TimeProvider> timeProvider,
      Provider<AlarmSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AlarmSettingsViewModelFactory_Factory(deviceIdProvider, alarmInteractorProvider, alarmMapperProvider, timeProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Lets a caller that already holds the six values build the factory without any Providers, since
   * get just funnels its resolved values through here.
   */
  public static AlarmSettingsViewModelFactory newInstance(long deviceId,
      SettingsInteractor alarmInteractor, AlarmMapper alarmMapper, TimeProvider timeProvider,
      AlarmSettingsFeatureNavigator navigator, Scheduler uiScheduler) {
    return new AlarmSettingsViewModelFactory(deviceId, alarmInteractor, alarmMapper, timeProvider, navigator, uiScheduler);
  }
}
