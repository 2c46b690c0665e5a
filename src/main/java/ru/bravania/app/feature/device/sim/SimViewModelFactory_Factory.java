/*
 * Builds a SimViewModelFactory from seven dependencies for dependency injection. Each dependency
 * is held as a Provider and resolved only when get() runs, so creating this object does not build
 * any of them. create() is the only way to get an instance, and newInstance() lets callers that
 * already hold the resolved values skip the providers.
 */
package ru.bravania.app.feature.device.sim;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class SimViewModelFactory_Factory implements Factory<SimViewModelFactory> {
  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private so that instances come only from create(); the seven providers are stored as given and
   * never replaced.
   */
  private SimViewModelFactory_Factory(Provider<DemoManager> demoManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.demoManagerProvider = demoManagerProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.timeProvider = timeProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SimViewModelFactory get() {
    // Each provider is queried once per call, left to right in the order the constructor declares
    // them, and the results go straight to newInstance. Nothing is cached here, so whether
    // repeated calls share dependencies depends on the providers passed to create().
    return newInstance(demoManagerProvider.get(), deviceInteractorProvider.get(), settingsInteractorProvider.get(), cmdInteractorProvider.get(), navigatorProvider.get(), timeProvider.get(), uiSchedulerProvider.get());
  }

  public static SimViewModelFactory_Factory create(
      Provider<DemoManager> demoManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SimViewModelFactory_Factory(demoManagerProvider, deviceInteractorProvider, settingsInteractorProvider, cmdInteractorProvider, navigatorProvider, timeProvider, uiSchedulerProvider);
  }

  /**
   * Argument order must match the SimViewModelFactory constructor; keep the two in step because
   * get() relies on this method.
   */
  public static SimViewModelFactory newInstance(DemoManager demoManager,
      DeviceInteractor deviceInteractor, SettingsInteractor settingsInteractor,
      CmdInteractor cmdInteractor, DeviceFeatureNavigator navigator, TimeProvider timeProvider,
      Scheduler uiScheduler) {
    return new SimViewModelFactory(demoManager, deviceInteractor, settingsInteractor, cmdInteractor, navigator, timeProvider, uiScheduler);
  }
}
