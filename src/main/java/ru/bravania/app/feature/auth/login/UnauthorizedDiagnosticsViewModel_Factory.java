/*
 * Supplies UnauthorizedDiagnosticsViewModel instances from three providers: a diagnostics
 * interactor, an app settings interactor and a UI Scheduler. The providers are stored at
 * construction or through create, and none is read until get runs. Each get reads all three in
 * constructor order and forwards them to newInstance. newInstance calls the constructor, so every
 * call yields a distinct view model.
 */
package ru.bravania.app.feature.auth.login;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnauthorizedDiagnosticsViewModel_Factory implements Factory<UnauthorizedDiagnosticsViewModel> {
  private final Provider<DiagnosticsInteractor> diagnosticsInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public UnauthorizedDiagnosticsViewModel_Factory(
      Provider<DiagnosticsInteractor> diagnosticsInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.diagnosticsInteractorProvider = diagnosticsInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public UnauthorizedDiagnosticsViewModel get() {
    // Reads diagnostics, then app settings, then the scheduler, the order the constructor takes
    // them in.
    return newInstance(diagnosticsInteractorProvider.get(), appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static UnauthorizedDiagnosticsViewModel_Factory create(
      Provider<DiagnosticsInteractor> diagnosticsInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Only stores the providers; no dependency is resolved until get is called.
    return new UnauthorizedDiagnosticsViewModel_Factory(diagnosticsInteractorProvider, appSettingsInteractorProvider, uiSchedulerProvider);
  }

  public static UnauthorizedDiagnosticsViewModel newInstance(
      DiagnosticsInteractor diagnosticsInteractor,
      AppSettingsInteractor appSettingsInteractor, Scheduler uiScheduler) {
    // Lets code with resolved dependencies build the view model directly, bypassing the providers.
    return new UnauthorizedDiagnosticsViewModel(diagnosticsInteractor, appSettingsInteractor, uiScheduler);
  }
}
