/*
 * Builds Gen6GroupPresenter instances from four providers, which supply the device id, the group
 * name, the settings interactor and the UI scheduler.
 */
package ru.bravania.app.feature.xmlsettings.support;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class Gen6GroupPresenter_Factory implements Factory<Gen6GroupPresenter> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<String> groupNameProvider;

  private final Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public Gen6GroupPresenter_Factory(
      Provider<Long> deviceIdProvider,
      Provider<String> groupNameProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.groupNameProvider = groupNameProvider;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public Gen6GroupPresenter get() {
    return new Gen6GroupPresenter(
        deviceIdProvider.get(),
        groupNameProvider.get(),
        xmlSettingsInteractorProvider.get(),
        uiSchedulerProvider.get());
  }

  /**
   * create only wraps the providers, while newInstance skips them and takes the four values
   * directly.
   */
  public static Gen6GroupPresenter_Factory create(
      Provider<Long> deviceIdProvider,
      Provider<String> groupNameProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new Gen6GroupPresenter_Factory(deviceIdProvider, groupNameProvider, xmlSettingsInteractorProvider, uiSchedulerProvider);
  }

  public static Gen6GroupPresenter newInstance(long deviceId, String groupName, XmlSettingsInteractor xmlSettingsInteractor, Scheduler uiScheduler) {
    return new Gen6GroupPresenter(deviceId, groupName, xmlSettingsInteractor, uiScheduler);
  }
}
