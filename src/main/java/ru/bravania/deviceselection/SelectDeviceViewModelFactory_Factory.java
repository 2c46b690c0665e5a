/*
 * Dagger Factory that builds a SelectDeviceViewModelFactory from the user and widget interactors,
 * a widget id and a scheduler. get() takes one value per provider and passes them to newInstance,
 * which creates a new factory on each call. create() only wraps the providers.
 */
package ru.bravania.deviceselection;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.user.domain.UserInteractor;
import ru.bravania.sdk.widget.domain.WidgetInteractor;

public final class SelectDeviceViewModelFactory_Factory implements Factory<SelectDeviceViewModelFactory> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WidgetInteractor> widgetInteractorProvider;

  /**
   * This field is a Provider<Integer>, but newInstance takes an int, so get() unboxes the value. A
   * provider that yields null would throw a NullPointerException there.
   */
  private final Provider<Integer> appWidgetIdProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SelectDeviceViewModelFactory_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<WidgetInteractor> widgetInteractorProvider, Provider<Integer> appWidgetIdProvider,
      Provider<Scheduler> schedulerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.widgetInteractorProvider = widgetInteractorProvider;
    this.appWidgetIdProvider = appWidgetIdProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SelectDeviceViewModelFactory get() {
    // The arguments are evaluated left to right: user, widget, id, then scheduler. If one provider
    // throws, the providers after it are never queried and no factory is built.
    return newInstance(userInteractorProvider.get(), widgetInteractorProvider.get(), appWidgetIdProvider.get(), schedulerProvider.get());
  }

  public static SelectDeviceViewModelFactory_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<WidgetInteractor> widgetInteractorProvider, Provider<Integer> appWidgetIdProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SelectDeviceViewModelFactory_Factory(userInteractorProvider, widgetInteractorProvider, appWidgetIdProvider, schedulerProvider);
  }

  public static SelectDeviceViewModelFactory newInstance(UserInteractor userInteractor,
      WidgetInteractor widgetInteractor, int appWidgetId, Scheduler scheduler) {
    return new SelectDeviceViewModelFactory(userInteractor, widgetInteractor, appWidgetId, scheduler);
  }
}
