/*
 * Builds RankHistoryViewModelFactory instances from five providers: device and scoring
 * interactors, a ColorProvider, the device feature navigator and a UI Scheduler. create() stores
 * the providers without resolving them. get() resolves all five in declaration order and forwards
 * them to newInstance(), which invokes the constructor with the same argument order. Code that
 * already holds the dependencies can call newInstance() directly.
 */
package ru.bravania.app.feature.device.rank.history;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.scoring.domain.ScoringInteractor;

public final class RankHistoryViewModelFactory_Factory implements Factory<RankHistoryViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ScoringInteractor> scoringInteractorProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it still holds a Provider whose
   * get() yields the ColorProvider passed as the third constructor argument.
   */
  private final Provider<ColorProvider> colorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private RankHistoryViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ScoringInteractor> scoringInteractorProvider,
      Provider<ColorProvider> colorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.scoringInteractorProvider = scoringInteractorProvider;
    this.colorProvider = colorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RankHistoryViewModelFactory get() {
    // A fresh lookup on each provider happens on every call; if any provider throws, no
    // RankHistoryViewModelFactory is created.
    return newInstance(deviceInteractorProvider.get(), scoringInteractorProvider.get(), colorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static RankHistoryViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ScoringInteractor> scoringInteractorProvider,
      Provider<ColorProvider> colorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new RankHistoryViewModelFactory_Factory(deviceInteractorProvider, scoringInteractorProvider, colorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * The parameter order here must match the constructor of RankHistoryViewModelFactory, because
   * values are passed through positionally.
   */
  public static RankHistoryViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      ScoringInteractor scoringInteractor, ColorProvider colorProvider,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new RankHistoryViewModelFactory(deviceInteractor, scoringInteractor, colorProvider, navigator, uiScheduler);
  }
}
