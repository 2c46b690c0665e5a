/*
 * Supplies AlarmWidgetFeatureViewModelFactory objects to Dagger. It keeps one Provider for each of
 * the eight constructor arguments, and on every get() it asks each provider for a value and passes
 * the results to newInstance. The constructor is private, so create() is the only way to build
 * this factory. newInstance() is the plain constructor call that get() ends in, and it can be used
 * on its own when the arguments are already at hand. Nothing is cached here, so whether repeated
 * get() calls share interactors depends on the providers passed to create().
 */
package ru.bravania.alarmwidget.configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.alarmwidget.common.AlarmSyncProvider;
import ru.bravania.alarmwidget.configuration.navigator.AlarmWidgetFeatureNavigator;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmWidgetFeatureViewModelFactory_Factory implements Factory<AlarmWidgetFeatureViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AlarmWidgetInteractor> alarmWidgetInteractorProvider;

  private final Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider;

  private final Provider<AlarmSyncProvider> alarmSyncProvider;

  // The id arrives boxed and is unboxed to the long parameter of newInstance, so a provider that
  // yields null makes get() throw NullPointerException.
  private final Provider<Long> widgetDeviceIdProvider;

  private final Provider<String> widgetDeviceNameProvider;

  private final Provider<AlarmWidgetFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private AlarmWidgetFeatureViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AlarmWidgetInteractor> alarmWidgetInteractorProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<AlarmSyncProvider> alarmSyncProvider, Provider<Long> widgetDeviceIdProvider,
      Provider<String> widgetDeviceNameProvider,
      Provider<AlarmWidgetFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.alarmWidgetInteractorProvider = alarmWidgetInteractorProvider;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
    this.alarmSyncProvider = alarmSyncProvider;
    this.widgetDeviceIdProvider = widgetDeviceIdProvider;
    this.widgetDeviceNameProvider = widgetDeviceNameProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AlarmWidgetFeatureViewModelFactory get() {
    // Providers are queried in constructor-argument order on each call, so every call builds a new
    // factory from whatever values the providers return at that moment.
    return newInstance(deviceInteractorProvider.get(), alarmWidgetInteractorProvider.get(), xmlSettingsInteractorProvider.get(), alarmSyncProvider.get(), widgetDeviceIdProvider.get(), widgetDeviceNameProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  // Wraps the providers without calling them; values are only requested later, in get().
  public static AlarmWidgetFeatureViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AlarmWidgetInteractor> alarmWidgetInteractorProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<AlarmSyncProvider> alarmSyncProvider, Provider<Long> widgetDeviceIdProvider,
      Provider<String> widgetDeviceNameProvider,
      Provider<AlarmWidgetFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AlarmWidgetFeatureViewModelFactory_Factory(deviceInteractorProvider, alarmWidgetInteractorProvider, xmlSettingsInteractorProvider, alarmSyncProvider, widgetDeviceIdProvider, widgetDeviceNameProvider, navigatorProvider, uiSchedulerProvider);
  }

  // Static, so callers that already hold the eight values can construct the factory without
  // wrapping each one in a Provider.
  public static AlarmWidgetFeatureViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      AlarmWidgetInteractor alarmWidgetInteractor, XmlSettingsInteractor xmlSettingsInteractor,
      AlarmSyncProvider alarmSyncProvider, long widgetDeviceId, String widgetDeviceName,
      AlarmWidgetFeatureNavigator navigator, Scheduler uiScheduler) {
    return new AlarmWidgetFeatureViewModelFactory(deviceInteractor, alarmWidgetInteractor, xmlSettingsInteractor, alarmSyncProvider, widgetDeviceId, widgetDeviceName, navigator, uiScheduler);
  }
}
