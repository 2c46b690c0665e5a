/*
 * Adapts the module's AlarmSyncProvider method to Dagger's Factory interface. An instance keeps
 * the module and one Provider per interactor. Each get pulls a value from every provider at that
 * moment and hands them, in constructor order, to the static provideAlarmSyncProvider. That method
 * calls the module and rejects a null result. The static method can also be called with ready
 * instances, which is how the component in this package uses it.
 */
package ru.bravania.alarmwidget.configuration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.alarmwidget.common.AlarmSyncProvider;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class AlarmWidgetFeatureModule_ProvideAlarmSyncProviderFactory implements Factory<AlarmSyncProvider> {
  /**
   * Module instance whose provideAlarmSyncProvider builds the result.
   */
  private final AlarmWidgetFeatureModule module;

  /**
   * Providers are held rather than their values, so each get sees whatever the provider returns at
   * that time, a new object or a cached one depending on how it was built.
   */
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AlarmWidgetInteractor> alarmWidgetInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider;

  /**
   * Private, so instances come only through create.
   */
  private AlarmWidgetFeatureModule_ProvideAlarmSyncProviderFactory(AlarmWidgetFeatureModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AlarmWidgetInteractor> alarmWidgetInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.alarmWidgetInteractorProvider = alarmWidgetInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
  }

  @Override
  public AlarmSyncProvider get() {
    // No caching here: two calls build two AlarmSyncProvider objects unless the module returns a
    // shared one; callers needing a single instance wrap a provider in DoubleCheck, as the
    // component in this package does.
    return provideAlarmSyncProvider(module, deviceInteractorProvider.get(), alarmWidgetInteractorProvider.get(), appSettingsInteractorProvider.get(), settingsInteractorProvider.get(), featureConfigInteractorProvider.get(), xmlSettingsInteractorProvider.get());
  }

  public static AlarmWidgetFeatureModule_ProvideAlarmSyncProviderFactory create(
      AlarmWidgetFeatureModule module, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AlarmWidgetInteractor> alarmWidgetInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider) {
    // Arguments are stored without null checks; a null provider fails only when get is called.
    return new AlarmWidgetFeatureModule_ProvideAlarmSyncProviderFactory(module, deviceInteractorProvider, alarmWidgetInteractorProvider, appSettingsInteractorProvider, settingsInteractorProvider, featureConfigInteractorProvider, xmlSettingsInteractorProvider);
  }

  public static AlarmSyncProvider provideAlarmSyncProvider(AlarmWidgetFeatureModule instance,
      DeviceInteractor deviceInteractor, AlarmWidgetInteractor alarmWidgetInteractor,
      AppSettingsInteractor appSettingsInteractor, SettingsInteractor settingsInteractor,
      FeatureConfigInteractor featureConfigInteractor,
      XmlSettingsInteractor xmlSettingsInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of this method only ever receive a non-null value; arguments are forwarded unchanged and in
    // the same order.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmSyncProvider(deviceInteractor, alarmWidgetInteractor, appSettingsInteractor, settingsInteractor, featureConfigInteractor, xmlSettingsInteractor));
  }
}
