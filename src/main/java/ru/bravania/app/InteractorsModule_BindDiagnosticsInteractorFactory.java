/*
 * Answers requests for a DiagnosticsInteractor by wrapping access to it in a kotlin Lazy and
 * passing that to the module's bindDiagnosticsInteractor. get obtains the Lazy from the provider
 * held in the field, then calls the static helper that invokes the module and checks the result
 * for null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindDiagnosticsInteractorFactory implements Factory<DiagnosticsInteractor> {
  private final InteractorsModule module;

  // A Provider of Lazy, not of the interactor, so the module receives a wrapper rather than a
  // resolved value.
  private final Provider<Lazy<DiagnosticsInteractor>> diagnosticsInteractorProvider;

  private InteractorsModule_BindDiagnosticsInteractorFactory(InteractorsModule module,
      Provider<Lazy<DiagnosticsInteractor>> diagnosticsInteractorProvider) {
    this.module = module;
    this.diagnosticsInteractorProvider = diagnosticsInteractorProvider;
  }

  @Override
  public DiagnosticsInteractor get() {
    return bindDiagnosticsInteractor(module, diagnosticsInteractorProvider.get());
  }

  public static InteractorsModule_BindDiagnosticsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<DiagnosticsInteractor>> diagnosticsInteractorProvider) {
    return new InteractorsModule_BindDiagnosticsInteractorFactory(module, diagnosticsInteractorProvider);
  }

  public static DiagnosticsInteractor bindDiagnosticsInteractor(InteractorsModule instance,
      Lazy<DiagnosticsInteractor> diagnosticsInteractor) {
    // Throws NullPointerException through Preconditions if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.bindDiagnosticsInteractor(diagnosticsInteractor));
  }
}
