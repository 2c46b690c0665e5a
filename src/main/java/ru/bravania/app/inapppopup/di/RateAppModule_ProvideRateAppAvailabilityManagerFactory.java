/*
 * Supplies a RateAppAvailabilityManager by handing eight dependencies to
 * RateAppModule.provideRateAppAvailabilityManager: device, feature config, service message and cmd
 * interactors, a TimeProvider, a RateAppStorage, an AppLaunchCounter and a Scheduler. create
 * stores one provider for each of them. get fetches a value from each provider and calls the
 * static method, which calls the module and rejects a null result. The RateAppStorage argument is
 * the type supplied by the rate-app storage factory in the same package.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.inapppopup.rate.RateAppAvailabilityManager;
import ru.bravania.app.inapppopup.rate.RateAppStorage;
import ru.bravania.app.logincounter.AppLaunchCounter;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor;

public final class RateAppModule_ProvideRateAppAvailabilityManagerFactory implements Factory<RateAppAvailabilityManager> {
  private final RateAppModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<ServiceMessageInteractor> serviceMessageInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * The storage is fetched through a provider like the other dependencies, so get requests it
   * again on each call.
   */
  private final Provider<RateAppStorage> rateAppStorageProvider;

  private final Provider<AppLaunchCounter> appLaunchCounterProvider;

  /**
   * The Scheduler is passed to the module unchanged; this factory does not pick which scheduler is
   * bound.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * Stores the module and all eight providers without calling them, so building the factory starts
   * no work in any dependency.
   */
  private RateAppModule_ProvideRateAppAvailabilityManagerFactory(RateAppModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ServiceMessageInteractor> serviceMessageInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<RateAppStorage> rateAppStorageProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.serviceMessageInteractorProvider = serviceMessageInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.rateAppStorageProvider = rateAppStorageProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RateAppAvailabilityManager get() {
    // Calls all eight providers in parameter order, then the module. If any provider throws, the
    // later providers and the module method are never reached.
    return provideRateAppAvailabilityManager(module, deviceInteractorProvider.get(), featureConfigInteractorProvider.get(), serviceMessageInteractorProvider.get(), cmdInteractorProvider.get(), timeProviderProvider.get(), rateAppStorageProvider.get(), appLaunchCounterProvider.get(), schedulerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get an instance. The providers must be
   * given in the order of the module method's parameters.
   */
  public static RateAppModule_ProvideRateAppAvailabilityManagerFactory create(RateAppModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ServiceMessageInteractor> serviceMessageInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<RateAppStorage> rateAppStorageProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<Scheduler> schedulerProvider) {
    return new RateAppModule_ProvideRateAppAvailabilityManagerFactory(module, deviceInteractorProvider, featureConfigInteractorProvider, serviceMessageInteractorProvider, cmdInteractorProvider, timeProviderProvider, rateAppStorageProvider, appLaunchCounterProvider, schedulerProvider);
  }

  /**
   * Static form of get for callers that already hold all eight values. It calls the module method
   * directly and involves no providers.
   */
  public static RateAppAvailabilityManager provideRateAppAvailabilityManager(RateAppModule instance,
      DeviceInteractor deviceInteractor,
      FeatureConfigInteractor featureConfigInteractor,
      ServiceMessageInteractor serviceMessageInteractor,
      CmdInteractor cmdInteractor,
      TimeProvider timeProvider,
      RateAppStorage rateAppStorage,
      AppLaunchCounter appLaunchCounter,
      Scheduler scheduler) {
    // A null manager throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRateAppAvailabilityManager(deviceInteractor, featureConfigInteractor, serviceMessageInteractor, cmdInteractor, timeProvider, rateAppStorage, appLaunchCounter, scheduler));
  }
}
