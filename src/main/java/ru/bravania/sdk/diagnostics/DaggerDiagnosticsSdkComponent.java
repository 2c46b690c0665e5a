/*
 * Builds the diagnostics component. The builder collects a non-null repository and scheduler, and
 * build() confirms that both were set. The component then wraps them as providers and feeds them
 * to a factory that calls DiagnosticsSdkModule.provideDiagnosticsInteractor. Because that factory
 * is wrapped in DoubleCheck, the module method runs at most once per component, and each
 * getDiagnosticsInteractor call returns that same interactor.
 */
package ru.bravania.sdk.diagnostics;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor;
import ru.bravania.sdk.diagnostics.domain.DiagnosticsRepository;

public final class DaggerDiagnosticsSdkComponent {
  private DaggerDiagnosticsSdkComponent() {
  }

  public static DiagnosticsSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements DiagnosticsSdkComponent.Builder {
    private DiagnosticsRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(DiagnosticsRepository repository) {
      // A null argument throws NullPointerException here, so the field is null only if this setter
      // was never called.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public DiagnosticsSdkComponent build() {
      // Each check throws IllegalStateException naming the missing type, so both setters must be
      // called before build().
      Preconditions.checkBuilderRequirement(repository, DiagnosticsRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Each build creates its own DiagnosticsSdkModule, so separate components share only the
      // repository and scheduler passed in.
      return new DiagnosticsSdkComponentImpl(new DiagnosticsSdkModule(), repository, scheduler);
    }
  }

  private static final class DiagnosticsSdkComponentImpl implements DiagnosticsSdkComponent {
    private final DiagnosticsSdkComponentImpl diagnosticsSdkComponentImpl = this;

    Provider<DiagnosticsRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<DiagnosticsInteractor> provideDiagnosticsInteractorProvider;

    private DiagnosticsSdkComponentImpl(DiagnosticsSdkModule diagnosticsSdkModuleParam,
        DiagnosticsRepository repositoryParam, Scheduler schedulerParam) {
      initialize(diagnosticsSdkModuleParam, repositoryParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DiagnosticsSdkModule diagnosticsSdkModuleParam,
        final DiagnosticsRepository repositoryParam, final Scheduler schedulerParam) {
      // InstanceFactory turns each supplied object into a Provider whose get() hands back that
      // same object.
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // The two instance providers must be assigned before this line, because the factory keeps
      // them and reads them later, on the first get().
      this.provideDiagnosticsInteractorProvider = DoubleCheck.provider(DiagnosticsSdkModule_ProvideDiagnosticsInteractorFactory.create(diagnosticsSdkModuleParam, repositoryProvider, schedulerProvider));
    }

    @Override
    public DiagnosticsInteractor getDiagnosticsInteractor() {
      // The first call builds the interactor on the caller's thread. Later calls return the cached
      // instance.
      return provideDiagnosticsInteractorProvider.get();
    }
  }
}
