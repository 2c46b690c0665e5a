/*
 * Builds MapViewModel objects from five stored providers, one per constructor parameter. Nothing
 * is resolved while the factory is made, either through the constructor or through create. On each
 * get() the providers are asked in the order navigator, device interactor, settings interactor, UI
 * scheduler and UI state manager, and the results go through newInstance to the MapViewModel
 * constructor.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.feature.device.state.UiStateManager;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<UiStateManager> uiStateManagerProvider;

  public MapViewModel_Factory(Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<UiStateManager> uiStateManagerProvider) {
    // The fields are final and assigned exactly once, so the set of providers cannot change after
    // construction.
    this.navigatorProvider = navigatorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
  }

  @Override
  public MapViewModel get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, the later ones are
    // never called and no MapViewModel is created; without a throw, every call returns a new view
    // model because nothing is cached here.
    return newInstance(navigatorProvider.get(), deviceInteractorProvider.get(), settingsInteractorProvider.get(), uiSchedulerProvider.get(), uiStateManagerProvider.get());
  }

  public static MapViewModel_Factory create(Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<UiStateManager> uiStateManagerProvider) {
    return new MapViewModel_Factory(navigatorProvider, deviceInteractorProvider, settingsInteractorProvider, uiSchedulerProvider, uiStateManagerProvider);
  }

  /**
   * Bypasses the providers and forwards the five arguments unchanged, in the same order, to the
   * MapViewModel constructor.
   */
  public static MapViewModel newInstance(DeviceFeatureNavigator navigator,
      DeviceInteractor deviceInteractor, SettingsInteractor settingsInteractor,
      Scheduler uiScheduler, UiStateManager uiStateManager) {
    return new MapViewModel(navigator, deviceInteractor, settingsInteractor, uiScheduler, uiStateManager);
  }
}
