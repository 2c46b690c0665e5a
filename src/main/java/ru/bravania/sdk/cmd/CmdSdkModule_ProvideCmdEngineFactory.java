/*
 * Produces CmdEngine objects by calling the CmdSdkModule's provideCmdEngine with a worker provider
 * and a Scheduler, each pulled from its own Provider on every get. The factory keeps no result.
 * DaggerCmdSdkComponent memoizes it through DoubleCheck, and there the same scheduler provider is
 * shared with the validator and interactor factories.
 */
package ru.bravania.sdk.cmd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.cmd.domain.engine.CmdEngine;
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CmdSdkModule_ProvideCmdEngineFactory implements Factory<CmdEngine> {
  private final CmdSdkModule module;

  private final Provider<CmdWorkerProvider> workerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private CmdSdkModule_ProvideCmdEngineFactory(CmdSdkModule module,
      Provider<CmdWorkerProvider> workerProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CmdEngine get() {
    return provideCmdEngine(module, workerProvider.get(), schedulerProvider.get());
  }

  public static CmdSdkModule_ProvideCmdEngineFactory create(CmdSdkModule module,
      Provider<CmdWorkerProvider> workerProvider, Provider<Scheduler> schedulerProvider) {
    return new CmdSdkModule_ProvideCmdEngineFactory(module, workerProvider, schedulerProvider);
  }

  public static CmdEngine provideCmdEngine(CmdSdkModule instance,
      CmdWorkerProvider workerProvider, Scheduler scheduler) {
    // A null return from the module method raises NullPointerException here instead of reaching
    // the engine's users.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdEngine(workerProvider, scheduler));
  }
}
