/*
 * Supplies TimePickerViewModelFactory instances to the injection graph using four providers: a
 * device id, field info, the settings interactor and a UI scheduler. The create method captures
 * the providers, get pulls one value from each, and newInstance passes those values straight to
 * the constructor.
 */
package ru.bravania.app.feature.xmlsettings.timepicker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.xmlsettings.groups.FieldInfo;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class TimePickerViewModelFactory_Factory implements Factory<TimePickerViewModelFactory> {
  /**
   * The value is unboxed into a long when passed to newInstance, so this provider must not return
   * null or get fails with NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<FieldInfo> fieldInfoProvider;

  private final Provider<XmlSettingsInteractor> settingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private TimePickerViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<FieldInfo> fieldInfoProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.fieldInfoProvider = fieldInfoProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TimePickerViewModelFactory get() {
    // Resolves the providers in argument order on every call and builds a new factory each time,
    // with no memoization at this level.
    return newInstance(deviceIdProvider.get(), fieldInfoProvider.get(), settingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static TimePickerViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<FieldInfo> fieldInfoProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TimePickerViewModelFactory_Factory(deviceIdProvider, fieldInfoProvider, settingsInteractorProvider, uiSchedulerProvider);
  }

  public static TimePickerViewModelFactory newInstance(long deviceId, FieldInfo fieldInfo,
      XmlSettingsInteractor settingsInteractor, Scheduler uiScheduler) {
    return new TimePickerViewModelFactory(deviceId, fieldInfo, settingsInteractor, uiScheduler);
  }
}
