/*
 * Builds an XmlSettingsViewModelFactory for Dagger from four providers: device id, device
 * interactor, settings interactor and UI scheduler. Each get() asks every provider again and
 * passes the values, in that order, to newInstance. Whether objects are shared between calls
 * therefore depends on how each provider is scoped, not on this class.
 */
package ru.bravania.app.feature.xmlsettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class XmlSettingsViewModelFactory_Factory implements Factory<XmlSettingsViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<XmlSettingsInteractor> settingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private XmlSettingsViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public XmlSettingsViewModelFactory get() {
    // deviceIdProvider.get() yields a Long that is auto-unboxed into newInstance's long parameter,
    // so a null id throws NullPointerException at this call.
    return newInstance(deviceIdProvider.get(), deviceInteractorProvider.get(), settingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static XmlSettingsViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new XmlSettingsViewModelFactory_Factory(deviceIdProvider, deviceInteractorProvider, settingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers build the factory directly from values without providers; the argument order must
   * match the constructor's.
   */
  public static XmlSettingsViewModelFactory newInstance(long deviceId,
      DeviceInteractor deviceInteractor, XmlSettingsInteractor settingsInteractor,
      Scheduler uiScheduler) {
    return new XmlSettingsViewModelFactory(deviceId, deviceInteractor, settingsInteractor, uiScheduler);
  }
}
