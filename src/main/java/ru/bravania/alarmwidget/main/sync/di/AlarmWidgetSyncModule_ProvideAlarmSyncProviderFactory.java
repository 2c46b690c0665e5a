/*
 * Builds the AlarmSyncProvider by taking one instance from each of six interactor providers and
 * passing them, in a fixed order, to AlarmWidgetSyncModule.provideAlarmSyncProvider. get()
 * resolves the providers when it is called and forwards to the static provideAlarmSyncProvider.
 * DaggerAlarmWidgetSyncComponent calls that static method directly, with interactors it has
 * already resolved and cached. On both paths the module's result is null-checked before it leaves
 * this class.
 */
package ru.bravania.alarmwidget.main.sync.di;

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

public final class AlarmWidgetSyncModule_ProvideAlarmSyncProviderFactory implements Factory<AlarmSyncProvider> {
  /**
   * Module whose provideAlarmSyncProvider does the actual construction; this class only gathers
   * and orders its six arguments.
   */
  private final AlarmWidgetSyncModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AlarmWidgetInteractor> alarmWidgetInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider;

  /**
   * Private, so instances come only from create(). The providers are stored without being called,
   * so no interactor is built until get() runs.
   */
  private AlarmWidgetSyncModule_ProvideAlarmSyncProviderFactory(AlarmWidgetSyncModule module,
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
    // Calls all six providers on every invocation and keeps nothing itself, so whether repeated
    // calls see the same interactors depends on how those providers cache. Java evaluates
    // arguments left to right, so the device interactor is requested first and the XML settings
    // interactor last.
    return provideAlarmSyncProvider(module, deviceInteractorProvider.get(), alarmWidgetInteractorProvider.get(), appSettingsInteractorProvider.get(), settingsInteractorProvider.get(), featureConfigInteractorProvider.get(), xmlSettingsInteractorProvider.get());
  }

  /**
   * Only a holder is created here, and nothing is resolved yet.
   */
  public static AlarmWidgetSyncModule_ProvideAlarmSyncProviderFactory create(
      AlarmWidgetSyncModule module, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AlarmWidgetInteractor> alarmWidgetInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider) {
    return new AlarmWidgetSyncModule_ProvideAlarmSyncProviderFactory(module, deviceInteractorProvider, alarmWidgetInteractorProvider, appSettingsInteractorProvider, settingsInteractorProvider, featureConfigInteractorProvider, xmlSettingsInteractorProvider);
  }

  /**
   * Entry point for SwitchingProvider case 0 in DaggerAlarmWidgetSyncComponent, which passes
   * interactors drawn from its own DoubleCheck-cached providers instead of going through a factory
   * instance.
   */
  public static AlarmSyncProvider provideAlarmSyncProvider(AlarmWidgetSyncModule instance,
      DeviceInteractor deviceInteractor, AlarmWidgetInteractor alarmWidgetInteractor,
      AppSettingsInteractor appSettingsInteractor, SettingsInteractor settingsInteractor,
      FeatureConfigInteractor featureConfigInteractor,
      XmlSettingsInteractor xmlSettingsInteractor) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so neither path hands null to a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmSyncProvider(deviceInteractor, alarmWidgetInteractor, appSettingsInteractor, settingsInteractor, featureConfigInteractor, xmlSettingsInteractor));
  }
}
