/*
 * Dagger Factory that builds Gen6MultiSelectBoxPresenter from three Providers. get() calls each
 * Provider's get() on every call and creates a new presenter each time, so this class holds no
 * presenter of its own. create wraps the providers in a factory. newInstance calls the constructor
 * directly with plain values, for callers that already hold them.
 */
package ru.bravania.app.feature.xmlsettings.support;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class Gen6MultiSelectBoxPresenter_Factory implements Factory<Gen6MultiSelectBoxPresenter> {

  /**
   * The boxed Long is unboxed into the long constructor parameter, so a null from this provider
   * would throw NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;
  private final Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider;
  private final Provider<Scheduler> uiSchedulerProvider;

  public Gen6MultiSelectBoxPresenter_Factory(
      Provider<Long> deviceIdProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public Gen6MultiSelectBoxPresenter get() {
    return new Gen6MultiSelectBoxPresenter(
      deviceIdProvider.get(), 
      xmlSettingsInteractorProvider.get(), 
      uiSchedulerProvider.get());
  }

  public static Gen6MultiSelectBoxPresenter_Factory create(
      Provider<Long> deviceIdProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new Gen6MultiSelectBoxPresenter_Factory(deviceIdProvider, xmlSettingsInteractorProvider, uiSchedulerProvider);
  }

  /** Proxies {@link Gen6MultiSelectBoxPresenter#<init>(long, XmlSettingsInteractor, Scheduler)}. */
  public static Gen6MultiSelectBoxPresenter newInstance(long deviceId, XmlSettingsInteractor xmlSettingsInteractor, Scheduler uiScheduler) {
    return new Gen6MultiSelectBoxPresenter(deviceId, xmlSettingsInteractor, uiScheduler);
  }
}
