/*
 * Builds AppSupportViewModelFactory instances through Dagger's Factory interface. The constructor
 * only stores five providers. Each get call asks every provider for a value in the order device,
 * cmd, spotlight, navigator, scheduler, then passes them to newInstance. Whether those values are
 * new or shared depends on how the providers are scoped, not on this class. create is the static
 * way to wrap the providers, and newInstance builds the factory directly from dependencies that
 * are already resolved.
 */
package ru.bravania.app.feature.appsupport.main;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;
import ru.bravania.app.feature.appsupport.navigator.AppSupportFeatureNavigator;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class AppSupportViewModelFactory_Factory implements Factory<AppSupportViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<SpotlightInteractor> spotlightInteractorProvider;

  private final Provider<AppSupportFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public AppSupportViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SpotlightInteractor> spotlightInteractorProvider,
      Provider<AppSupportFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.spotlightInteractorProvider = spotlightInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AppSupportViewModelFactory get() {
    // Providers are queried on each get rather than at construction, so creating this class never
    // resolves any dependency by itself.
    return newInstance(deviceInteractorProvider.get(), cmdInteractorProvider.get(), spotlightInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static AppSupportViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SpotlightInteractor> spotlightInteractorProvider,
      Provider<AppSupportFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Does the same as the constructor; the providers stay unresolved until get is called.
    return new AppSupportViewModelFactory_Factory(deviceInteractorProvider, cmdInteractorProvider, spotlightInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static AppSupportViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      CmdInteractor cmdInteractor, SpotlightInteractor spotlightInteractor,
      AppSupportFeatureNavigator navigator, Scheduler uiScheduler) {
    return new AppSupportViewModelFactory(deviceInteractor, cmdInteractor, spotlightInteractor, navigator, uiScheduler);
  }
}
