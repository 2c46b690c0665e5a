/*
 * Builds SelectDeviceViewModelFactory objects from four providers: the user and widget
 * interactors, the app widget id and a UI scheduler. Each get() call asks every provider for a
 * value and passes the results to the constructor, so this class caches no instance itself. The
 * static newInstance lets a component skip the provider wrappers and call the constructor directly
 * with values it has already resolved.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.user.domain.UserInteractor;
import ru.bravania.sdk.widget.domain.WidgetInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectDeviceViewModelFactory_Factory implements Factory<SelectDeviceViewModelFactory> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WidgetInteractor> widgetInteractorProvider;

  private final Provider<Integer> appWidgetIdProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SelectDeviceViewModelFactory_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<WidgetInteractor> widgetInteractorProvider,
      Provider<Integer> appWidgetIdProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.widgetInteractorProvider = widgetInteractorProvider;
    this.appWidgetIdProvider = appWidgetIdProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SelectDeviceViewModelFactory get() {
    // Providers are read in constructor order. The Integer from appWidgetIdProvider is unboxed
    // into the int parameter of newInstance, so a null from that provider throws
    // NullPointerException here.
    return newInstance(userInteractorProvider.get(), widgetInteractorProvider.get(), appWidgetIdProvider.get(), uiSchedulerProvider.get());
  }

  public static SelectDeviceViewModelFactory_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<WidgetInteractor> widgetInteractorProvider,
      Provider<Integer> appWidgetIdProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new SelectDeviceViewModelFactory_Factory(userInteractorProvider, widgetInteractorProvider, appWidgetIdProvider, uiSchedulerProvider);
  }

  public static SelectDeviceViewModelFactory newInstance(UserInteractor userInteractor,
      WidgetInteractor widgetInteractor, int appWidgetId, Scheduler uiScheduler) {
    return new SelectDeviceViewModelFactory(userInteractor, widgetInteractor, appWidgetId, uiScheduler);
  }
}
