/*
 * Produces CmdValidator objects by passing a TimeProvider, a CmdStorage and a Scheduler to the
 * CmdSdkModule's provideCmdValidator. get fetches the three from their providers in that fixed
 * order and hands them to the static helper, which can also be called directly with ready
 * instances. The factory holds only the providers and the module, so calling get twice invokes the
 * module method twice unless a caching wrapper sits around it.
 */
package ru.bravania.sdk.cmd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cmd.data.CmdStorage;
import ru.bravania.sdk.cmd.domain.CmdValidator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CmdSdkModule_ProvideCmdValidatorFactory implements Factory<CmdValidator> {
  private final CmdSdkModule module;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<CmdStorage> storageProvider;

  private final Provider<Scheduler> schedulerProvider;

  private CmdSdkModule_ProvideCmdValidatorFactory(CmdSdkModule module,
      Provider<TimeProvider> timeProvider, Provider<CmdStorage> storageProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
    this.storageProvider = storageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CmdValidator get() {
    return provideCmdValidator(module, timeProvider.get(), storageProvider.get(), schedulerProvider.get());
  }

  public static CmdSdkModule_ProvideCmdValidatorFactory create(CmdSdkModule module,
      Provider<TimeProvider> timeProvider, Provider<CmdStorage> storageProvider,
      Provider<Scheduler> schedulerProvider) {
    return new CmdSdkModule_ProvideCmdValidatorFactory(module, timeProvider, storageProvider, schedulerProvider);
  }

  public static CmdValidator provideCmdValidator(CmdSdkModule instance, TimeProvider timeProvider,
      CmdStorage storage, Scheduler scheduler) {
    // Throws NullPointerException if provideCmdValidator returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdValidator(timeProvider, storage, scheduler));
  }
}
