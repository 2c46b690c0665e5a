/*
 * A Dagger factory that creates ReedEditViewModelFactory only when get() is called, pulling the
 * screen's index and device id together with its collaborators from five providers. create stores
 * the providers, get() reads each provider once per call, and newInstance calls the constructor
 * directly for callers that already hold the values.
 */
package ru.bravania.app.feature.device.settings.reed;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class ReedEditViewModelFactory_Factory implements Factory<ReedEditViewModelFactory> {
  /**
   * The index and device id come through boxed Integer and Long providers. They are unboxed when
   * get() passes them to newInstance, so a provider returning null fails there with
   * NullPointerException.
   */
  private final Provider<Integer> indexProvider;

  private final Provider<Long> deviceIdProvider;

  private final Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so create is the only way to build the factory with its providers.
   */
  private ReedEditViewModelFactory_Factory(Provider<Integer> indexProvider,
      Provider<Long> deviceIdProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.indexProvider = indexProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ReedEditViewModelFactory get() {
    // Arguments follow the constructor order. A fresh value is taken from every provider on each
    // call, so two calls can yield view-model factories for different index or device values if
    // the providers change.
    return newInstance(indexProvider.get(), deviceIdProvider.get(), xmlSettingsInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static ReedEditViewModelFactory_Factory create(Provider<Integer> indexProvider,
      Provider<Long> deviceIdProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ReedEditViewModelFactory_Factory(indexProvider, deviceIdProvider, xmlSettingsInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Takes primitives, so boxing and unboxing happen only on the provider path through get().
   */
  public static ReedEditViewModelFactory newInstance(int index, long deviceId,
      XmlSettingsInteractor xmlSettingsInteractor, DeviceFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new ReedEditViewModelFactory(index, deviceId, xmlSettingsInteractor, navigator, uiScheduler);
  }
}
