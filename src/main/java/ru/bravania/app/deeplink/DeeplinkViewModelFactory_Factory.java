/*
 * Supplies DeeplinkViewModelFactory instances from six providers, one for each constructor
 * argument. get() asks every provider for a value on each call and passes them in fixed order to
 * newInstance, which is the one place that calls the constructor. Because the constructor is
 * private, create() is the only way to obtain this factory.
 */
package ru.bravania.app.deeplink;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.deeplink.model.FeatureType;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class DeeplinkViewModelFactory_Factory implements Factory<DeeplinkViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<FeatureType> deeplinkProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private DeeplinkViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<FeatureType> deeplinkProvider, Provider<AuthInteractor> authInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DemoManager> demoManagerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.deeplinkProvider = deeplinkProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeeplinkViewModelFactory get() {
    // Providers are queried left to right, once per get() call, so no value is reused between
    // calls; the Long from deviceIdProvider is unboxed into newInstance's long parameter, so a
    // null there throws NullPointerException.
    return newInstance(deviceIdProvider.get(), deeplinkProvider.get(), authInteractorProvider.get(), deviceInteractorProvider.get(), demoManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static DeeplinkViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<FeatureType> deeplinkProvider, Provider<AuthInteractor> authInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DemoManager> demoManagerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new DeeplinkViewModelFactory_Factory(deviceIdProvider, deeplinkProvider, authInteractorProvider, deviceInteractorProvider, demoManagerProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers that already hold the six values build the factory directly, without wrapping
   * them in providers; the arguments must keep the constructor's order.
   */
  public static DeeplinkViewModelFactory newInstance(long deviceId, FeatureType deeplink,
      AuthInteractor authInteractor, DeviceInteractor deviceInteractor, DemoManager demoManager,
      Scheduler uiScheduler) {
    return new DeeplinkViewModelFactory(deviceId, deeplink, authInteractor, deviceInteractor, demoManager, uiScheduler);
  }
}
