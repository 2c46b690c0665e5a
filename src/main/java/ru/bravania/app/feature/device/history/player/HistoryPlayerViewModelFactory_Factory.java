/*
 * Builds HistoryPlayerViewModelFactory instances for Dagger from nine providers captured by
 * create. These supply the screen's url and event id, the player and media source helpers, the app
 * settings and history interactors, the orientation manager, the navigator and the UI scheduler.
 * Each get call resolves every provider in that order and passes the values through newInstance to
 * the constructor. A new object is therefore made per call, and nothing is cached here.
 */
package ru.bravania.app.feature.device.history.player;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.util.OrientationManager;
import ru.bravania.lib.player.PlayerManager;
import ru.bravania.lib.player.PlayerMediaSourceFactory;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.history.domain.HistoryInteractor;

public final class HistoryPlayerViewModelFactory_Factory implements Factory<HistoryPlayerViewModelFactory> {
  private final Provider<String> urlProvider;

  /**
   * Held as a boxed Integer because providers yield objects; it is unboxed to int when passed to
   * newInstance.
   */
  private final Provider<Integer> eventIdProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<PlayerMediaSourceFactory> playerMediaSourceFactoryProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<HistoryInteractor> historyInteractorProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  /**
   * Scheduler handed to the built factory as its UI scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances are obtained only through create.
   */
  private HistoryPlayerViewModelFactory_Factory(Provider<String> urlProvider,
      Provider<Integer> eventIdProvider, Provider<PlayerManager> playerManagerProvider,
      Provider<PlayerMediaSourceFactory> playerMediaSourceFactoryProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<HistoryInteractor> historyInteractorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.urlProvider = urlProvider;
    this.eventIdProvider = eventIdProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.playerMediaSourceFactoryProvider = playerMediaSourceFactoryProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.historyInteractorProvider = historyInteractorProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public HistoryPlayerViewModelFactory get() {
    // The value from eventIdProvider is auto-unboxed for the int parameter, so a null from that
    // provider throws NullPointerException here.
    return newInstance(urlProvider.get(), eventIdProvider.get(), playerManagerProvider.get(), playerMediaSourceFactoryProvider.get(), appSettingsInteractorProvider.get(), historyInteractorProvider.get(), orientationManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static HistoryPlayerViewModelFactory_Factory create(Provider<String> urlProvider,
      Provider<Integer> eventIdProvider, Provider<PlayerManager> playerManagerProvider,
      Provider<PlayerMediaSourceFactory> playerMediaSourceFactoryProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<HistoryInteractor> historyInteractorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new HistoryPlayerViewModelFactory_Factory(urlProvider, eventIdProvider, playerManagerProvider, playerMediaSourceFactoryProvider, appSettingsInteractorProvider, historyInteractorProvider, orientationManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Static path for callers that already hold the resolved values, bypassing the providers
   * entirely.
   */
  public static HistoryPlayerViewModelFactory newInstance(String url, int eventId,
      PlayerManager playerManager, PlayerMediaSourceFactory playerMediaSourceFactory,
      AppSettingsInteractor appSettingsInteractor, HistoryInteractor historyInteractor,
      OrientationManager orientationManager, DeviceFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new HistoryPlayerViewModelFactory(url, eventId, playerManager, playerMediaSourceFactory, appSettingsInteractor, historyInteractor, orientationManager, navigator, uiScheduler);
  }
}
