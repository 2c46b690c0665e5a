/*
 * Builds MultiSelectViewModelFactory objects for the Dagger graph from four providers: device id,
 * field info, settings interactor and UI scheduler. create stores the providers. Each get reads
 * every provider once, in that order, and passes the values to newInstance, which calls the
 * constructor, so each call gives a new view model factory.
 */
package ru.bravania.app.feature.xmlsettings.multiselect;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.xmlsettings.groups.FieldInfo;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

/** Factory implementation. */
public final class MultiSelectViewModelFactory_Factory
    implements Factory<MultiSelectViewModelFactory> {
  /**
   * get unboxes this Long into newInstance's long parameter, so a null from the provider throws
   * NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<FieldInfo> fieldInfoProvider;

  private final Provider<XmlSettingsInteractor> settingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  @SuppressWarnings("unused")
  private MultiSelectViewModelFactory_Factory(
      Provider<Long> deviceIdProvider,
      Provider<FieldInfo> fieldInfoProvider,
      Provider<XmlSettingsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Stores the providers without calling them; nothing is read until get.
    this.deviceIdProvider = deviceIdProvider;
    this.fieldInfoProvider = fieldInfoProvider;
    this.settingsInteractorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MultiSelectViewModelFactory get() {
    return newInstance(
        deviceIdProvider.get(),
        fieldInfoProvider.get(),
        settingsInteractorProvider.get(),
        uiSchedulerProvider.get());
  }

  /**
   * Creates factory instance.
   *
   * @param deviceIdProvider Device id.
   * @param interactorProvider Interactor.
   * @return The instance.
   */
  @SuppressWarnings("unused")
  public static MultiSelectViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider,
      Provider<FieldInfo> fieldInfoProvider,
      Provider<XmlSettingsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Stands in for the private constructor and passes the four providers through unchanged.
    return new MultiSelectViewModelFactory_Factory(
        deviceIdProvider, fieldInfoProvider, interactorProvider, uiSchedulerProvider);
  }

  /**
   * Creates new instance.
   *
   * @param deviceId Device id.
   * @param fieldInfo Field info.
   * @param interactor Settings interactor.
   * @param uiScheduler Scheduler.
   * @return New instance.
   */
  @SuppressWarnings("unused")
  public static MultiSelectViewModelFactory newInstance(
      long deviceId,
      FieldInfo fieldInfo,
      XmlSettingsInteractor interactor,
      Scheduler uiScheduler) {
    // Takes plain values, so a caller that already holds them can build the view model factory
    // without providers.
    return new MultiSelectViewModelFactory(deviceId, fieldInfo, interactor, uiScheduler);
  }
}
