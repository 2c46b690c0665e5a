/*
 * Builds VisionViewModelFactory objects for Dagger from six providers: a PlayerManager, a
 * PlayerMediaSourceFactory, the device interactor, an OrientationManager, the device navigator and
 * a UI Scheduler. create only stores the providers. get reads one value from each provider on
 * every call and forwards them to newInstance, which invokes the constructor with the parameters
 * in the same order. Apart from the stored providers, nothing is kept between calls.
 */
package ru.bravania.app.feature.device.vision.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.util.OrientationManager;
import ru.bravania.lib.player.PlayerManager;
import ru.bravania.lib.player.PlayerMediaSourceFactory;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class VisionViewModelFactory_Factory implements Factory<VisionViewModelFactory> {
  /**
   * Holding providers defers creating the player and the other collaborators until get is called.
   */
  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<PlayerMediaSourceFactory> playerMediaSourceFactoryProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private VisionViewModelFactory_Factory(Provider<PlayerManager> playerManagerProvider,
      Provider<PlayerMediaSourceFactory> playerMediaSourceFactoryProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.playerMediaSourceFactoryProvider = playerMediaSourceFactoryProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public VisionViewModelFactory get() {
    // Every call produces a new VisionViewModelFactory and queries each provider again. Whether
    // the player or orientation manager is shared across screens is settled by the bindings, not
    // here.
    return newInstance(playerManagerProvider.get(), playerMediaSourceFactoryProvider.get(), deviceInteractorProvider.get(), orientationManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static VisionViewModelFactory_Factory create(Provider<PlayerManager> playerManagerProvider,
      Provider<PlayerMediaSourceFactory> playerMediaSourceFactoryProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The argument order here must match the constructor, since create is the only path that fills
    // these fields.
    return new VisionViewModelFactory_Factory(playerManagerProvider, playerMediaSourceFactoryProvider, deviceInteractorProvider, orientationManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * This is a plain constructor call and the arguments are not checked for null.
   */
  public static VisionViewModelFactory newInstance(PlayerManager playerManager,
      PlayerMediaSourceFactory playerMediaSourceFactory, DeviceInteractor interactor,
      OrientationManager orientationManager, DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new VisionViewModelFactory(playerManager, playerMediaSourceFactory, interactor, orientationManager, navigator, uiScheduler);
  }
}
