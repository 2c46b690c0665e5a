/*
 * Builds a ComboBoxViewModelFactory for Dagger. On each get() it reads the device id, the
 * FieldInfo, the settings interactor and the UI scheduler from their providers and forwards them
 * to newInstance, which calls the constructor. Instances come only from create() because the
 * constructor is private.
 */
package ru.bravania.app.feature.xmlsettings.combobox;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.xmlsettings.groups.FieldInfo;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class ComboBoxViewModelFactory_Factory implements Factory<ComboBoxViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  /**
   * The FieldInfo handed to every new factory is read from this provider again on each get() and
   * is not cached here.
   */
  private final Provider<FieldInfo> fieldInfoProvider;

  private final Provider<XmlSettingsInteractor> settingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ComboBoxViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<FieldInfo> fieldInfoProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.fieldInfoProvider = fieldInfoProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ComboBoxViewModelFactory get() {
    // The Long from deviceIdProvider is unboxed to long on its way into newInstance, so a null id
    // throws NullPointerException.
    return newInstance(deviceIdProvider.get(), fieldInfoProvider.get(), settingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static ComboBoxViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<FieldInfo> fieldInfoProvider,
      Provider<XmlSettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ComboBoxViewModelFactory_Factory(deviceIdProvider, fieldInfoProvider, settingsInteractorProvider, uiSchedulerProvider);
  }

  public static ComboBoxViewModelFactory newInstance(long deviceId, FieldInfo fieldInfo,
      XmlSettingsInteractor settingsInteractor, Scheduler uiScheduler) {
    return new ComboBoxViewModelFactory(deviceId, fieldInfo, settingsInteractor, uiScheduler);
  }
}
