/*
 * Produces CmdInteractor objects from four inputs: a validator, an engine, a repository and a
 * Scheduler. Inside DaggerCmdSdkComponent the validator and engine providers are themselves
 * memoized factories, so the first get here is what triggers building the validator and then the
 * engine. The result goes through the module's provideCmdInteractor and a null check, and this
 * class does no caching of its own.
 */
package ru.bravania.sdk.cmd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.cmd.domain.CmdRepository;
import ru.bravania.sdk.cmd.domain.CmdValidator;
import ru.bravania.sdk.cmd.domain.engine.CmdEngine;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CmdSdkModule_ProvideCmdInteractorFactory implements Factory<CmdInteractor> {
  private final CmdSdkModule module;

  private final Provider<CmdValidator> validatorProvider;

  private final Provider<CmdEngine> engineProvider;

  private final Provider<CmdRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private CmdSdkModule_ProvideCmdInteractorFactory(CmdSdkModule module,
      Provider<CmdValidator> validatorProvider, Provider<CmdEngine> engineProvider,
      Provider<CmdRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
    this.engineProvider = engineProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CmdInteractor get() {
    // Java evaluates arguments left to right, so the validator is created before the engine. If
    // either module method returns null, the NullPointerException surfaces here before the
    // repository or scheduler is fetched.
    return provideCmdInteractor(module, validatorProvider.get(), engineProvider.get(), repositoryProvider.get(), schedulerProvider.get());
  }

  public static CmdSdkModule_ProvideCmdInteractorFactory create(CmdSdkModule module,
      Provider<CmdValidator> validatorProvider, Provider<CmdEngine> engineProvider,
      Provider<CmdRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new CmdSdkModule_ProvideCmdInteractorFactory(module, validatorProvider, engineProvider, repositoryProvider, schedulerProvider);
  }

  public static CmdInteractor provideCmdInteractor(CmdSdkModule instance, CmdValidator validator,
      CmdEngine engine, CmdRepository repository, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmdInteractor(validator, engine, repository, scheduler));
  }
}
