/*
 * Wires the command subsystem: the builder collects five caller-supplied objects, build refuses to
 * continue while any of them is unset, and the component then exposes a single CmdInteractor. Each
 * supplied object becomes a constant provider, while the validator, engine and interactor are
 * memoized providers built from CmdSdkModule methods. Nothing is created until getCmdInteractor is
 * first called. That call builds the validator, then the engine, then the interactor, and later
 * calls return the same interactor. One Scheduler instance feeds all three module methods.
 */
package ru.bravania.sdk.cmd;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cmd.data.CmdStorage;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.cmd.domain.CmdRepository;
import ru.bravania.sdk.cmd.domain.CmdValidator;
import ru.bravania.sdk.cmd.domain.engine.CmdEngine;
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCmdSdkComponent {
  private DaggerCmdSdkComponent() {
  }

  public static CmdSdkComponent.Builder builder() {
    return new Builder();
  }

  // Each setter rejects null immediately, so every field is either unset or non-null. Calling a
  // setter twice keeps the last value.
  private static final class Builder implements CmdSdkComponent.Builder {
    private TimeProvider timeProvider;

    private CmdWorkerProvider workerProvider;

    private CmdStorage storage;

    private CmdRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder timeProvider(TimeProvider timeProvider) {
      this.timeProvider = Preconditions.checkNotNull(timeProvider);
      return this;
    }

    @Override
    public Builder workerProvider(CmdWorkerProvider workerProvider) {
      this.workerProvider = Preconditions.checkNotNull(workerProvider);
      return this;
    }

    @Override
    public Builder storage(CmdStorage storage) {
      this.storage = Preconditions.checkNotNull(storage);
      return this;
    }

    @Override
    public Builder repository(CmdRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public CmdSdkComponent build() {
      Preconditions.checkBuilderRequirement(timeProvider, TimeProvider.class);
      Preconditions.checkBuilderRequirement(workerProvider, CmdWorkerProvider.class);
      Preconditions.checkBuilderRequirement(storage, CmdStorage.class);
      Preconditions.checkBuilderRequirement(repository, CmdRepository.class);
      // The checks run in this order, so when several setters were skipped the exception names the
      // first missing type. For example, if both the TimeProvider and the scheduler are missing,
      // the error names TimeProvider.
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // A fresh CmdSdkModule is made on each build, so two components share neither module state
      // nor cached objects.
      return new CmdSdkComponentImpl(new CmdSdkModule(), timeProvider, workerProvider, storage, repository, scheduler);
    }
  }

  private static final class CmdSdkComponentImpl implements CmdSdkComponent {
    private final CmdSdkComponentImpl cmdSdkComponentImpl = this;

    private Provider<TimeProvider> timeProvider;

    private Provider<CmdStorage> storageProvider;

    private Provider<Scheduler> schedulerProvider;

    private Provider<CmdValidator> provideCmdValidatorProvider;

    private Provider<CmdWorkerProvider> workerProvider;

    private Provider<CmdEngine> provideCmdEngineProvider;

    private Provider<CmdRepository> repositoryProvider;

    private Provider<CmdInteractor> provideCmdInteractorProvider;

    private CmdSdkComponentImpl(CmdSdkModule cmdSdkModuleParam, TimeProvider timeProviderParam,
        CmdWorkerProvider workerProviderParam, CmdStorage storageParam, CmdRepository repositoryParam,
        Scheduler schedulerParam) {

      initialize(cmdSdkModuleParam, timeProviderParam, workerProviderParam, storageParam, repositoryParam, schedulerParam);

    }

    /**
     * The order matters because each DoubleCheck wrapper receives providers that must already be
     * assigned. timeProvider, storageProvider and schedulerProvider come before the validator,
     * workerProvider comes before the engine, and the validator, engine and repositoryProvider
     * come before the interactor. Reordering these steps would pass null providers into the
     * factories.
     */
    private void initialize(final CmdSdkModule cmdSdkModuleParam,
        final TimeProvider timeProviderParam, final CmdWorkerProvider workerProviderParam,
        final CmdStorage storageParam, final CmdRepository repositoryParam,
        final Scheduler schedulerParam) {
      this.timeProvider = InstanceFactory.create(timeProviderParam);
      this.storageProvider = InstanceFactory.create(storageParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      this.provideCmdValidatorProvider = DoubleCheck.provider(CmdSdkModule_ProvideCmdValidatorFactory.create(cmdSdkModuleParam, timeProvider, storageProvider, schedulerProvider));
      this.workerProvider = InstanceFactory.create(workerProviderParam);
      this.provideCmdEngineProvider = DoubleCheck.provider(CmdSdkModule_ProvideCmdEngineFactory.create(cmdSdkModuleParam, workerProvider, schedulerProvider));
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.provideCmdInteractorProvider = DoubleCheck.provider(CmdSdkModule_ProvideCmdInteractorFactory.create(cmdSdkModuleParam, provideCmdValidatorProvider, provideCmdEngineProvider, repositoryProvider, schedulerProvider));
    }

    @Override
    public CmdInteractor getCmdInteractor() {
      // The first call builds the whole chain under DoubleCheck's lock; later calls return the
      // cached interactor.
      return provideCmdInteractorProvider.get();
    }
  }
}
