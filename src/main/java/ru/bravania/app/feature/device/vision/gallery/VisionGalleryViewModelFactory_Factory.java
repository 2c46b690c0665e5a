/*
 * Builds VisionGalleryViewModelFactory objects for Dagger from seven providers: the device and
 * vision interactors, separate image and video VisionFileManager instances, a TimeProvider, the
 * device navigator and a UI Scheduler. create only stores the providers. get pulls one value from
 * each provider and hands them to newInstance. newInstance calls the constructor directly, so code
 * that already holds the values can skip the providers. The stored providers are the only state
 * this class keeps between calls.
 */
package ru.bravania.app.feature.device.vision.gallery;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.vision.domain.VisionInteractor;

public final class VisionGalleryViewModelFactory_Factory implements Factory<VisionGalleryViewModelFactory> {
  /**
   * Providers are kept instead of resolved values, so nothing is built until get runs.
   */
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VisionInteractor> visionInteractorProvider;

  /**
   * The image and video managers share the type VisionFileManager, so only field and argument
   * order tells them apart. Swapping these two providers still compiles but gives the gallery the
   * wrong manager.
   */
  private final Provider<VisionFileManager> visionImageFileManagerProvider;

  private final Provider<VisionFileManager> visionVideoFileManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private VisionGalleryViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VisionInteractor> visionInteractorProvider,
      Provider<VisionFileManager> visionImageFileManagerProvider,
      Provider<VisionFileManager> visionVideoFileManagerProvider, Provider<TimeProvider> timeProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.visionInteractorProvider = visionInteractorProvider;
    this.visionImageFileManagerProvider = visionImageFileManagerProvider;
    this.visionVideoFileManagerProvider = visionVideoFileManagerProvider;
    this.timeProvider = timeProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public VisionGalleryViewModelFactory get() {
    // Every call asks each provider again and builds a fresh VisionGalleryViewModelFactory.
    // Whether the arguments are shared instances depends on how the providers are bound, not on
    // this class. The argument order must match newInstance, image manager before video manager.
    return newInstance(deviceInteractorProvider.get(), visionInteractorProvider.get(), visionImageFileManagerProvider.get(), visionVideoFileManagerProvider.get(), timeProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static VisionGalleryViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VisionInteractor> visionInteractorProvider,
      Provider<VisionFileManager> visionImageFileManagerProvider,
      Provider<VisionFileManager> visionVideoFileManagerProvider, Provider<TimeProvider> timeProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The arguments are stored in the same order the constructor lists them, which keeps the two
    // VisionFileManager providers from trading places.
    return new VisionGalleryViewModelFactory_Factory(deviceInteractorProvider, visionInteractorProvider, visionImageFileManagerProvider, visionVideoFileManagerProvider, timeProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Values pass straight through to the constructor in the same order, with no null checks here.
   */
  public static VisionGalleryViewModelFactory newInstance(DeviceInteractor interactor,
      VisionInteractor visionInteractor, VisionFileManager visionImageFileManager,
      VisionFileManager visionVideoFileManager, TimeProvider timeProvider,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new VisionGalleryViewModelFactory(interactor, visionInteractor, visionImageFileManager, visionVideoFileManager, timeProvider, navigator, uiScheduler);
  }
}
