/*
 * Produces LastEventViewModelFactory objects for Dagger from five injected providers: device and
 * history interactors, a LastEventProvider, the feature navigator and the UI scheduler.
 * Construction only keeps the providers. Each get() call resolves all five in a fixed order and
 * hands them to newInstance. newInstance then calls the LastEventViewModelFactory constructor with
 * the same order of arguments.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.history.domain.HistoryInteractor;

public final class LastEventViewModelFactory_Factory
    implements Factory<LastEventViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<HistoryInteractor> historyInteractorProvider;

  /**
   * The field's type is a Provider of LastEventProvider, so calling get() on it yields the
   * LastEventProvider object itself, which is then passed on as the third constructor argument.
   */
  private final Provider<LastEventProvider> lastEventProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private LastEventViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<HistoryInteractor> historyInteractorProvider,
      Provider<LastEventProvider> lastEventProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.historyInteractorProvider = historyInteractorProvider;
    this.lastEventProvider = lastEventProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call asks all five providers once and returns a new LastEventViewModelFactory. The
   * argument order here must stay in step with the parameter order of newInstance.
   */
  @Override
  public LastEventViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), historyInteractorProvider.get(), lastEventProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * The only public way to build this factory, because the constructor is private. The providers
   * are stored as given, without being resolved.
   */
  public static LastEventViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<HistoryInteractor> historyInteractorProvider,
      Provider<LastEventProvider> lastEventProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new LastEventViewModelFactory_Factory(deviceInteractorProvider, historyInteractorProvider, lastEventProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Also usable on its own by callers that already hold all five dependencies, skipping the
   * provider layer.
   */
  public static LastEventViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      HistoryInteractor historyInteractor, LastEventProvider lastEventProvider,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new LastEventViewModelFactory(deviceInteractor, historyInteractor, lastEventProvider, navigator, uiScheduler);
  }
}
