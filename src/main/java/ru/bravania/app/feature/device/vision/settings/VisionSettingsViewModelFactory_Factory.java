/*
 * Supplies VisionSettingsViewModelFactory instances from four providers. create stores the
 * providers. Each call to get reads one value from every provider, in constructor order, and
 * passes them to newInstance, which calls the constructor directly. Apart from the four provider
 * references no state is kept, so whether the dependencies are shared or new on each get depends
 * only on what each Provider returns.
 */
package ru.bravania.app.feature.device.vision.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;

public final class VisionSettingsViewModelFactory_Factory implements Factory<VisionSettingsViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private; instances are obtained through create.
   */
  private VisionSettingsViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public VisionSettingsViewModelFactory get() {
    // Each provider is read once per call, from left to right. A provider that throws stops
    // construction before newInstance runs.
    return newInstance(deviceInteractorProvider.get(), userInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static VisionSettingsViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VisionSettingsViewModelFactory_Factory(deviceInteractorProvider, userInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory from dependencies the caller already holds, without providers; get also
   * delegates here.
   */
  public static VisionSettingsViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      UserInteractor userInteractor, DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new VisionSettingsViewModelFactory(deviceInteractor, userInteractor, navigator, uiScheduler);
  }
}
