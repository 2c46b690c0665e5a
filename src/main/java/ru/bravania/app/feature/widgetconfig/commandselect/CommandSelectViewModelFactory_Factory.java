/*
 * Dagger factory that builds a CommandSelectViewModelFactory from four providers: a device id, a
 * command interactor, an allowed-commands provider and a UI scheduler. create only wraps the
 * providers and resolves none of them. Each get() call resolves all four at that moment and hands
 * the values to newInstance, so every call builds a new factory from the providers' current
 * values. newInstance can also be called directly with plain values when no providers are
 * involved.
 */
package ru.bravania.app.feature.widgetconfig.commandselect;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.widgetconfig.main.AllowedCommandsProvider;
import ru.bravania.sdk.cmd.domain.CmdInteractor;

public final class CommandSelectViewModelFactory_Factory implements Factory<CommandSelectViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<AllowedCommandsProvider> allowedCommandsProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private CommandSelectViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<AllowedCommandsProvider> allowedCommandsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.allowedCommandsProvider = allowedCommandsProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CommandSelectViewModelFactory get() {
    // The Long from deviceIdProvider is unboxed into newInstance's primitive long parameter, so
    // the provider must not return null here.
    return newInstance(deviceIdProvider.get(), cmdInteractorProvider.get(), allowedCommandsProvider.get(), uiSchedulerProvider.get());
  }

  public static CommandSelectViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<CmdInteractor> cmdInteractorProvider,
      Provider<AllowedCommandsProvider> allowedCommandsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Stores the providers without calling them; nothing is resolved until get() runs.
    return new CommandSelectViewModelFactory_Factory(deviceIdProvider, cmdInteractorProvider, allowedCommandsProvider, uiSchedulerProvider);
  }

  public static CommandSelectViewModelFactory newInstance(long deviceId,
      CmdInteractor cmdInteractor, AllowedCommandsProvider allowedCommandsProvider,
      Scheduler uiScheduler) {
    return new CommandSelectViewModelFactory(deviceId, cmdInteractor, allowedCommandsProvider, uiScheduler);
  }
}
