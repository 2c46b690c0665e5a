/*
 * Builds Gen6SettingsPresenter instances for dependency injection from four providers, one per
 * constructor argument. get() pulls a value from every provider and constructs a new presenter on
 * each call. create wraps a set of providers into a factory, and newInstance builds a presenter
 * directly from already resolved values.
 */
package ru.bravania.app.feature.xmlsettings.support;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.common.network.NetworkManager;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class Gen6SettingsPresenter_Factory implements Factory<Gen6SettingsPresenter> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public Gen6SettingsPresenter_Factory(Provider<Long> deviceIdProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.xmlSettingsInteractorProvider = xmlSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public Gen6SettingsPresenter get() {
    // Every provider is asked again on each call. The Long from deviceIdProvider is unboxed to the
    // long parameter, so a null id throws NullPointerException here.
    return new Gen6SettingsPresenter(deviceIdProvider.get(), networkManagerProvider.get(), xmlSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling any of them.
   */
  public static Gen6SettingsPresenter_Factory create(Provider<Long> deviceIdProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<XmlSettingsInteractor> xmlSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new Gen6SettingsPresenter_Factory(deviceIdProvider, networkManagerProvider, xmlSettingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Skips the providers entirely; the caller passes dependencies that are already resolved.
   */
  public static Gen6SettingsPresenter newInstance(long deviceId, NetworkManager networkManager,
      XmlSettingsInteractor settingsInteractor, Scheduler uiScheduler) {
    return new Gen6SettingsPresenter(deviceId, networkManager, settingsInteractor, uiScheduler);
  }
}
