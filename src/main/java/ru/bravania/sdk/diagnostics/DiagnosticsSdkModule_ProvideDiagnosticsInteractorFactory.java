/*
 * Adapts DiagnosticsSdkModule.provideDiagnosticsInteractor to Dagger's Factory interface. get()
 * pulls a repository and a scheduler from their providers and passes them, with the module, to the
 * static method. The static method calls the module and rejects a null result, and callers can use
 * it directly without providers.
 */
package ru.bravania.sdk.diagnostics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor;
import ru.bravania.sdk.diagnostics.domain.DiagnosticsRepository;

public final class DiagnosticsSdkModule_ProvideDiagnosticsInteractorFactory implements Factory<DiagnosticsInteractor> {
  private final DiagnosticsSdkModule module;

  private final Provider<DiagnosticsRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private DiagnosticsSdkModule_ProvideDiagnosticsInteractorFactory(DiagnosticsSdkModule module,
      Provider<DiagnosticsRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DiagnosticsInteractor get() {
    // The providers are read again on every call, and this class keeps no result. Reuse therefore
    // comes only from a wrapper such as the component's DoubleCheck.
    return provideDiagnosticsInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static DiagnosticsSdkModule_ProvideDiagnosticsInteractorFactory create(
      DiagnosticsSdkModule module, Provider<DiagnosticsRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DiagnosticsSdkModule_ProvideDiagnosticsInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  public static DiagnosticsInteractor provideDiagnosticsInteractor(DiagnosticsSdkModule instance,
      DiagnosticsRepository repository, Scheduler scheduler) {
    // If the module method returns null, this throws NullPointerException rather than passing a
    // null interactor on.
    return Preconditions.checkNotNullFromProvides(instance.provideDiagnosticsInteractor(repository, scheduler));
  }
}
