/*
 * Builds a DiagnosticsViewModelFactory from five providers: push kit manager, device, diagnostics
 * and profile interactors, and a UI scheduler. create stores the providers. Each get call asks
 * every provider for a value and passes them, in constructor order, to newInstance, so whether
 * instances are shared depends on the providers and not on this class. newInstance can also be
 * called directly with ready values, bypassing the providers.
 */
package ru.bravania.app.feature.appsettings.diagnostics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.pushkit.domain.PushKitManager;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class DiagnosticsViewModelFactory_Factory implements Factory<DiagnosticsViewModelFactory> {
  private final Provider<PushKitManager> pushKitManagerProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<DiagnosticsInteractor> diagnosticsInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create; the providers are kept and not resolved until get
   * runs.
   */
  private DiagnosticsViewModelFactory_Factory(Provider<PushKitManager> pushKitManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DiagnosticsInteractor> diagnosticsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.pushKitManagerProvider = pushKitManagerProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.diagnosticsInteractorProvider = diagnosticsInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DiagnosticsViewModelFactory get() {
    // Providers are read in the same order as the constructor parameters of
    // DiagnosticsViewModelFactory; a new factory object is returned on each call.
    return newInstance(pushKitManagerProvider.get(), deviceInteractorProvider.get(), diagnosticsInteractorProvider.get(), profileInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static DiagnosticsViewModelFactory_Factory create(
      Provider<PushKitManager> pushKitManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DiagnosticsInteractor> diagnosticsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new DiagnosticsViewModelFactory_Factory(pushKitManagerProvider, deviceInteractorProvider, diagnosticsInteractorProvider, profileInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Plain construction with no provider lookup, used by get and open to callers that already hold
   * the dependencies.
   */
  public static DiagnosticsViewModelFactory newInstance(PushKitManager pushKitManager,
      DeviceInteractor deviceInteractor, DiagnosticsInteractor diagnosticsInteractor,
      ProfileInteractor profileInteractor, Scheduler uiScheduler) {
    return new DiagnosticsViewModelFactory(pushKitManager, deviceInteractor, diagnosticsInteractor, profileInteractor, uiScheduler);
  }
}
