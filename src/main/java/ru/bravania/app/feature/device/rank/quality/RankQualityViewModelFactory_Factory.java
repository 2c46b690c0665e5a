/*
 * Builds RankQualityViewModelFactory instances from four providers: device and scoring
 * interactors, the device feature navigator and a UI Scheduler. create() stores the providers.
 * get() resolves them in declaration order and passes the values to newInstance(), which calls the
 * constructor positionally. Compared with the history factory, no ColorProvider is involved.
 */
package ru.bravania.app.feature.device.rank.quality;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.scoring.domain.ScoringInteractor;

public final class RankQualityViewModelFactory_Factory implements Factory<RankQualityViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ScoringInteractor> scoringInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private RankQualityViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ScoringInteractor> scoringInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.scoringInteractorProvider = scoringInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RankQualityViewModelFactory get() {
    // Resolves all four providers on each call, so the result reflects whatever each binding
    // yields at that moment.
    return newInstance(deviceInteractorProvider.get(), scoringInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static RankQualityViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ScoringInteractor> scoringInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new RankQualityViewModelFactory_Factory(deviceInteractorProvider, scoringInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Usable without providers when the four dependencies already exist; the argument order mirrors
   * the constructor.
   */
  public static RankQualityViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      ScoringInteractor scoringInteractor, DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new RankQualityViewModelFactory(deviceInteractor, scoringInteractor, navigator, uiScheduler);
  }
}
