/*
 * Builds HistoryInfoViewModelFactory instances for Dagger. It reads the link, DeviceInteractor,
 * config manager provider and UI scheduler from the providers passed to create, and passes them in
 * that order to the constructor through newInstance. The factory keeps only the providers and
 * constructs a new object on every get call.
 */
package ru.bravania.app.feature.device.history.info;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class HistoryInfoViewModelFactory_Factory implements Factory<HistoryInfoViewModelFactory> {
  private final Provider<String> linkProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<HistoryInfoConfigManagerProvider> configManagerProvider;

  /**
   * Scheduler that the built factory receives as its UI scheduler; the thread it targets is
   * decided wherever it is bound.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private HistoryInfoViewModelFactory_Factory(Provider<String> linkProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<HistoryInfoConfigManagerProvider> configManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.linkProvider = linkProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.configManagerProvider = configManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public HistoryInfoViewModelFactory get() {
    // Every provider is queried on each call, left to right, so a failing provider stops
    // construction before newInstance runs.
    return newInstance(linkProvider.get(), deviceInteractorProvider.get(), configManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static HistoryInfoViewModelFactory_Factory create(Provider<String> linkProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<HistoryInfoConfigManagerProvider> configManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new HistoryInfoViewModelFactory_Factory(linkProvider, deviceInteractorProvider, configManagerProvider, uiSchedulerProvider);
  }

  /**
   * Static construction path that takes already resolved values, letting callers build the object
   * without going through the providers.
   */
  public static HistoryInfoViewModelFactory newInstance(String link,
      DeviceInteractor deviceInteractor, HistoryInfoConfigManagerProvider configManagerProvider,
      Scheduler uiScheduler) {
    return new HistoryInfoViewModelFactory(link, deviceInteractor, configManagerProvider, uiScheduler);
  }
}
