/*
 * Supplies WidgetSettingsViewModelFactory instances to Dagger. The create method stores sixteen
 * providers. Each call to get asks every provider for a value in field order and passes the
 * results to newInstance, which calls the factory's constructor with them in the same order. The
 * class holds the providers rather than their values, so nothing is resolved until get runs. Each
 * get builds a new factory object from whatever the providers return at that moment.
 */
package ru.bravania.app.feature.widgetconfig.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.app.feature.widgetconfig.model.ConfigMode;
import ru.bravania.app.feature.widgetconfig.navigator.WidgetConfigFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;
import ru.bravania.sdk.widget.domain.WidgetInteractor;

public final class WidgetSettingsViewModelFactory_Factory implements Factory<WidgetSettingsViewModelFactory> {
  private final Provider<AppConfig> appConfigProvider;

  /**
   * Boxed widget id. The get method unboxes it into the int parameter of newInstance, so a null
   * from this provider throws NullPointerException.
   */
  private final Provider<Integer> widgetIdProvider;

  private final Provider<ConfigMode> configModeProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<WidgetInteractor> widgetInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TelemetryInteractor> telemetryInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  /**
   * Holds a Provider of ObdNameProvider, so get calls obdNameProvider.get() to obtain the
   * ObdNameProvider instance itself.
   */
  private final Provider<ObdNameProvider> obdNameProvider;

  private final Provider<AllowedCommandsProvider> allowedCommandsProvider;

  private final Provider<WidgetSizeManager> widgetSizeManagerProvider;

  private final Provider<WidgetConfigFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private so that construction goes through create. It only stores the providers and calls none
   * of them, so wiring the graph does not yet build any dependency.
   */
  private WidgetSettingsViewModelFactory_Factory(Provider<AppConfig> appConfigProvider,
      Provider<Integer> widgetIdProvider, Provider<ConfigMode> configModeProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<WidgetInteractor> widgetInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ObdNameProvider> obdNameProvider,
      Provider<AllowedCommandsProvider> allowedCommandsProvider,
      Provider<WidgetSizeManager> widgetSizeManagerProvider,
      Provider<WidgetConfigFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The constructor only assigns and makes no null checks, so a null provider shows up later as
    // a NullPointerException inside get.
    this.appConfigProvider = appConfigProvider;
    this.widgetIdProvider = widgetIdProvider;
    this.configModeProvider = configModeProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.widgetInteractorProvider = widgetInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.telemetryInteractorProvider = telemetryInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.obdNameProvider = obdNameProvider;
    this.allowedCommandsProvider = allowedCommandsProvider;
    this.widgetSizeManagerProvider = widgetSizeManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public WidgetSettingsViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are resolved in argument order and
    // any side effects of their lookups happen in that order. Each call produces a distinct
    // WidgetSettingsViewModelFactory, and nothing is cached here.
    return newInstance(appConfigProvider.get(), widgetIdProvider.get(), configModeProvider.get(), appSettingsInteractorProvider.get(), widgetInteractorProvider.get(), deviceInteractorProvider.get(), cmdInteractorProvider.get(), securityInteractorProvider.get(), telemetryInteractorProvider.get(), vehiclesInteractorProvider.get(), settingsInteractorProvider.get(), obdNameProvider.get(), allowedCommandsProvider.get(), widgetSizeManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and newInstance. Arguments are
   * matched by position, so the three parameter lists must stay aligned.
   */
  public static WidgetSettingsViewModelFactory_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<Integer> widgetIdProvider, Provider<ConfigMode> configModeProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<WidgetInteractor> widgetInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ObdNameProvider> obdNameProvider,
      Provider<AllowedCommandsProvider> allowedCommandsProvider,
      Provider<WidgetSizeManager> widgetSizeManagerProvider,
      Provider<WidgetConfigFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new WidgetSettingsViewModelFactory_Factory(appConfigProvider, widgetIdProvider, configModeProvider, appSettingsInteractorProvider, widgetInteractorProvider, deviceInteractorProvider, cmdInteractorProvider, securityInteractorProvider, telemetryInteractorProvider, vehiclesInteractorProvider, settingsInteractorProvider, obdNameProvider, allowedCommandsProvider, widgetSizeManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory directly from resolved values and needs no providers. The widgetId
   * parameter is a primitive int, so a caller that passes a boxed Integer unboxes it at the call
   * site.
   */
  public static WidgetSettingsViewModelFactory newInstance(AppConfig appConfig, int widgetId,
      ConfigMode configMode, AppSettingsInteractor appSettingsInteractor,
      WidgetInteractor widgetInteractor, DeviceInteractor deviceInteractor,
      CmdInteractor cmdInteractor, SecurityInteractor securityInteractor,
      TelemetryInteractor telemetryInteractor, VehiclesInteractor vehiclesInteractor,
      SettingsInteractor settingsInteractor, ObdNameProvider obdNameProvider,
      AllowedCommandsProvider allowedCommandsProvider, WidgetSizeManager widgetSizeManager,
      WidgetConfigFeatureNavigator navigator, Scheduler uiScheduler) {
    // Arguments go to the WidgetSettingsViewModelFactory constructor unchanged and in declaration
    // order. Adding or reordering a dependency there needs the same change in the fields, the
    // constructor, get, create and this method.
    return new WidgetSettingsViewModelFactory(appConfig, widgetId, configMode, appSettingsInteractor, widgetInteractor, deviceInteractor, cmdInteractor, securityInteractor, telemetryInteractor, vehiclesInteractor, settingsInteractor, obdNameProvider, allowedCommandsProvider, widgetSizeManager, navigator, uiScheduler);
  }
}
