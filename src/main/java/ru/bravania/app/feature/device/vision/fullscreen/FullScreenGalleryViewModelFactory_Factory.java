/*
 * Builds a FullScreenGalleryViewModelFactory for Dagger's object graph from twelve dependency
 * providers. The static create method stores the providers. Each get() call reads one value from
 * every provider and hands them to newInstance, which passes them to the constructor in the same
 * order. Nothing is cached here, so whether two get() calls share dependencies depends only on the
 * providers supplied.
 */
package ru.bravania.app.feature.device.vision.fullscreen;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager;
import ru.bravania.app.util.OrientationManager;
import ru.bravania.lib.player.PlayerManager;
import ru.bravania.lib.player.PlayerMediaSourceFactory;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.vision.domain.VisionInteractor;

public final class FullScreenGalleryViewModelFactory_Factory implements Factory<FullScreenGalleryViewModelFactory> {
  /**
   * Yields a boxed Integer that get() unboxes into the int parameter of newInstance. A null value
   * from this provider therefore fails there with NullPointerException.
   */
  private final Provider<Integer> startPositionProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  /**
   * The HTTP and file media source factories have the same type, PlayerMediaSourceFactory, so only
   * their argument position tells them apart. Swapping them in create or newInstance still
   * compiles but mixes up the two sources.
   */
  private final Provider<PlayerMediaSourceFactory> httpMediaSourceFactoryProvider;

  private final Provider<PlayerMediaSourceFactory> fileMediaSourceFactoryProvider;

  /**
   * The image and video file managers are both VisionFileManager, so the compiler cannot catch
   * them being passed in the wrong order. Image must stay before video everywhere in this class.
   */
  private final Provider<VisionFileManager> visionImageFileManagerProvider;

  private final Provider<VisionFileManager> visionVideoFileManagerProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VisionInteractor> visionInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only through create, which passes the twelve providers through
   * unchanged.
   */
  private FullScreenGalleryViewModelFactory_Factory(Provider<Integer> startPositionProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlayerMediaSourceFactory> httpMediaSourceFactoryProvider,
      Provider<PlayerMediaSourceFactory> fileMediaSourceFactoryProvider,
      Provider<VisionFileManager> visionImageFileManagerProvider,
      Provider<VisionFileManager> visionVideoFileManagerProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VisionInteractor> visionInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.startPositionProvider = startPositionProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.httpMediaSourceFactoryProvider = httpMediaSourceFactoryProvider;
    this.fileMediaSourceFactoryProvider = fileMediaSourceFactoryProvider;
    this.visionImageFileManagerProvider = visionImageFileManagerProvider;
    this.visionVideoFileManagerProvider = visionVideoFileManagerProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.visionInteractorProvider = visionInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FullScreenGalleryViewModelFactory get() {
    // Java evaluates these arguments left to right, so the providers are read in declaration order
    // on every call. If one throws, construction stops before the later providers are read.
    return newInstance(startPositionProvider.get(), playerManagerProvider.get(), httpMediaSourceFactoryProvider.get(), fileMediaSourceFactoryProvider.get(), visionImageFileManagerProvider.get(), visionVideoFileManagerProvider.get(), orientationManagerProvider.get(), appSettingsInteractorProvider.get(), deviceInteractorProvider.get(), visionInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static FullScreenGalleryViewModelFactory_Factory create(
      Provider<Integer> startPositionProvider, Provider<PlayerManager> playerManagerProvider,
      Provider<PlayerMediaSourceFactory> httpMediaSourceFactoryProvider,
      Provider<PlayerMediaSourceFactory> fileMediaSourceFactoryProvider,
      Provider<VisionFileManager> visionImageFileManagerProvider,
      Provider<VisionFileManager> visionVideoFileManagerProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VisionInteractor> visionInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new FullScreenGalleryViewModelFactory_Factory(startPositionProvider, playerManagerProvider, httpMediaSourceFactoryProvider, fileMediaSourceFactoryProvider, visionImageFileManagerProvider, visionVideoFileManagerProvider, orientationManagerProvider, appSettingsInteractorProvider, deviceInteractorProvider, visionInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds directly from already resolved values, bypassing the providers. The parameter order
   * must match the constructor's, with http before file and image before video.
   */
  public static FullScreenGalleryViewModelFactory newInstance(int startPosition,
      PlayerManager playerManager, PlayerMediaSourceFactory httpMediaSourceFactory,
      PlayerMediaSourceFactory fileMediaSourceFactory,
      VisionFileManager visionImageFileManager, VisionFileManager visionVideoFileManager,
      OrientationManager orientationManager, AppSettingsInteractor appSettingsInteractor,
      DeviceInteractor deviceInteractor, VisionInteractor visionInteractor,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new FullScreenGalleryViewModelFactory(startPosition, playerManager, httpMediaSourceFactory, fileMediaSourceFactory, visionImageFileManager, visionVideoFileManager, orientationManager, appSettingsInteractor, deviceInteractor, visionInteractor, navigator, uiScheduler);
  }
}
