/*
 * Builds a CommandViewModelFactory from nine injected dependencies. create() only stores the
 * providers, so nothing is resolved until get() runs. Each get() pulls one value from every
 * provider and passes them to newInstance, which calls the constructor in a fixed argument order.
 * Every call resolves all nine again and returns a new factory object, and the class keeps no
 * other state.
 */
package ru.bravania.app.feature.device.commands;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class CommandViewModelFactory_Factory implements Factory<CommandViewModelFactory> {
  /**
   * Providers are held unresolved. Whether repeated get() calls share one dependency object
   * depends on how that dependency is bound, not on this class.
   */
  private final Provider<EditMode> editModeProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<EmergencyCodePublisher> emergencyCodePublisherProvider;

  /**
   * The scheduler is the last constructor argument, where the constructor receives it as
   * uiScheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private CommandViewModelFactory_Factory(Provider<EditMode> editModeProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<DemoManager> demoManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<EmergencyCodePublisher> emergencyCodePublisherProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.editModeProvider = editModeProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.navigatorProvider = navigatorProvider;
    this.emergencyCodePublisherProvider = emergencyCodePublisherProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CommandViewModelFactory get() {
    // The providers are read left to right in constructor order. If any provider throws, get()
    // ends before the constructor runs, and no factory is built.
    return newInstance(editModeProvider.get(), deviceInteractorProvider.get(), cmdInteractorProvider.get(), xmlSettingsInteractorProvider.get(), demoManagerProvider.get(), appConfigProvider.get(), navigatorProvider.get(), emergencyCodePublisherProvider.get(), uiSchedulerProvider.get());
  }

  public static CommandViewModelFactory_Factory create(Provider<EditMode> editModeProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<DemoManager> demoManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<EmergencyCodePublisher> emergencyCodePublisherProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // create() neither resolves nor checks the providers. A problem with one surfaces only when
    // get() calls it.
    return new CommandViewModelFactory_Factory(editModeProvider, deviceInteractorProvider, cmdInteractorProvider, xmlSettingsInteractorProvider, demoManagerProvider, appConfigProvider, navigatorProvider, emergencyCodePublisherProvider, uiSchedulerProvider);
  }

  public static CommandViewModelFactory newInstance(EditMode editMode,
      DeviceInteractor deviceInteractor, CmdInteractor cmdInteractor,
      XmlSettingsInteractor xmlSettingsInteractor, DemoManager demoManager, AppConfig appConfig,
      DeviceFeatureNavigator navigator, EmergencyCodePublisher emergencyCodePublisher,
      Scheduler uiScheduler) {
    // This path takes already resolved values and skips the providers. Its parameter order must
    // match the CommandViewModelFactory constructor exactly.
    return new CommandViewModelFactory(editMode, deviceInteractor, cmdInteractor, xmlSettingsInteractor, demoManager, appConfig, navigator, emergencyCodePublisher, uiScheduler);
  }
}
