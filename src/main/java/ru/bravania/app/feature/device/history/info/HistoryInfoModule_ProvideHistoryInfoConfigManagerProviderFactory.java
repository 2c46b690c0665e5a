/*
 * Supplies the HistoryInfoConfigManagerProvider binding for Dagger. The create method stores the
 * module and three providers. Each get call resolves the link, Application and DeviceInteractor
 * from those providers and hands the values to the module's provider method. Nothing is cached
 * here, so every get call runs the module method again.
 */
package ru.bravania.app.feature.device.history.info;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class HistoryInfoModule_ProvideHistoryInfoConfigManagerProviderFactory implements Factory<HistoryInfoConfigManagerProvider> {
  private final HistoryInfoModule module;

  private final Provider<String> linkProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private HistoryInfoModule_ProvideHistoryInfoConfigManagerProviderFactory(
      HistoryInfoModule module, Provider<String> linkProvider,
      Provider<Application> applicationProvider,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    this.module = module;
    this.linkProvider = linkProvider;
    this.applicationProvider = applicationProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public HistoryInfoConfigManagerProvider get() {
    return provideHistoryInfoConfigManagerProvider(module, linkProvider.get(), applicationProvider.get(), deviceInteractorProvider.get());
  }

  /**
   * Only stores its arguments; no provider is queried until get is called.
   */
  public static HistoryInfoModule_ProvideHistoryInfoConfigManagerProviderFactory create(
      HistoryInfoModule module, Provider<String> linkProvider,
      Provider<Application> applicationProvider,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    return new HistoryInfoModule_ProvideHistoryInfoConfigManagerProviderFactory(module, linkProvider, applicationProvider, deviceInteractorProvider);
  }

  public static HistoryInfoConfigManagerProvider provideHistoryInfoConfigManagerProvider(
      HistoryInfoModule instance, String link, Application application,
      DeviceInteractor deviceInteractor) {
    // Fails with an exception instead of returning null if the module method yields null, so
    // consumers can rely on a non-null result.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryInfoConfigManagerProvider(link, application, deviceInteractor));
  }
}
