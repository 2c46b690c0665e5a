/*
 * Builds SmartSliderViewModelFactory objects for dependency injection from four providers. The
 * static create method stores the providers in an instance, get resolves each of them on every
 * call, and newInstance does the actual construction, so callers that already hold plain values
 * can skip the providers.
 */
package ru.bravania.app.feature.xmlsettings.smartslider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.xmlsettings.groups.FieldInfo;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class SmartSliderViewModelFactory_Factory implements Factory<SmartSliderViewModelFactory> {
  /**
   * Yields a boxed Long that get unboxes into the long parameter of newInstance, so a null from
   * this provider throws NullPointerException during that call.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<FieldInfo> fieldInfoProvider;

  private final Provider<XmlSettingsInteractor> settingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SmartSliderViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<FieldInfo> fieldInfoProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.fieldInfoProvider = fieldInfoProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SmartSliderViewModelFactory get() {
    // Each call queries all four providers again, left to right, and returns a new factory;
    // nothing is cached in this class, so any sharing comes only from what the providers return.
    return newInstance(deviceIdProvider.get(), fieldInfoProvider.get(), settingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static SmartSliderViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<FieldInfo> fieldInfoProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SmartSliderViewModelFactory_Factory(deviceIdProvider, fieldInfoProvider, settingsInteractorProvider, uiSchedulerProvider);
  }

  public static SmartSliderViewModelFactory newInstance(long deviceId, FieldInfo fieldInfo,
      XmlSettingsInteractor settingsInteractor, Scheduler uiScheduler) {
    return new SmartSliderViewModelFactory(deviceId, fieldInfo, settingsInteractor, uiScheduler);
  }
}
