/*
 * Supplies Gen6FormsPresenter objects for dependency injection. get() resolves all three providers
 * again on each call and constructs a new presenter, so no presenter is cached here. create()
 * wraps the providers, and newInstance() builds from values the caller has already resolved.
 */
package ru.bravania.app.feature.xmlsettings.support;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class Gen6FormsPresenter_Factory implements Factory<Gen6FormsPresenter> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public Gen6FormsPresenter_Factory(Provider<Long> deviceIdProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public Gen6FormsPresenter get() {
    // The Long from deviceIdProvider is unboxed into the long parameter, so a null value throws
    // NullPointerException here.
    return new Gen6FormsPresenter(
        deviceIdProvider.get(), xmlSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static Gen6FormsPresenter_Factory create(Provider<Long> deviceIdProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new Gen6FormsPresenter_Factory(
        deviceIdProvider, xmlSettingsInteractorProvider, uiSchedulerProvider);
  }

  public static Gen6FormsPresenter newInstance(
      long deviceId,
      XmlSettingsInteractor xmlSettingsInteractor,
      Scheduler uiScheduler) {
    return new Gen6FormsPresenter(deviceId, xmlSettingsInteractor, uiScheduler);
  }
}
