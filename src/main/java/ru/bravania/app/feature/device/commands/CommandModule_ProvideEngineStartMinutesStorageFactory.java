/*
 * Supplies an EngineStartMinutesStorage to the Dagger graph. It resolves the Application from its
 * provider and hands it to CommandModule.provideEngineStartMinutesStorage. Apart from the module
 * and the provider it keeps no state, and it does not remember storages it has built.
 */
package ru.bravania.app.feature.device.commands;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommandModule_ProvideEngineStartMinutesStorageFactory implements Factory<EngineStartMinutesStorage> {
  private final CommandModule module;

  private final Provider<Application> applicationProvider;

  private CommandModule_ProvideEngineStartMinutesStorageFactory(CommandModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EngineStartMinutesStorage get() {
    // The Application is resolved on every call, and whatever the module returns is passed
    // straight through after the null check below.
    return provideEngineStartMinutesStorage(module, applicationProvider.get());
  }

  public static CommandModule_ProvideEngineStartMinutesStorageFactory create(CommandModule module,
      Provider<Application> applicationProvider) {
    return new CommandModule_ProvideEngineStartMinutesStorageFactory(module, applicationProvider);
  }

  public static EngineStartMinutesStorage provideEngineStartMinutesStorage(CommandModule instance,
      Application application) {
    // A null result from the module method makes checkNotNullFromProvides throw, so the storage
    // handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideEngineStartMinutesStorage(application));
  }
}
