/*
 * Supplies a CmdInteractor by asking InteractorsModule to turn a Lazy<CmdInteractor> into the
 * bound instance. Each get() pulls a Lazy from the provider and hands it to the module. Nothing is
 * cached here, so any reuse is up to the provider or the module.
 */
package ru.bravania.widgetsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.cmd.domain.CmdInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindCmdInteractorFactory implements Factory<CmdInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<CmdInteractor>> cmdInteractorProvider;

  private InteractorsModule_BindCmdInteractorFactory(InteractorsModule module,
      Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    this.module = module;
    this.cmdInteractorProvider = cmdInteractorProvider;
  }

  @Override
  public CmdInteractor get() {
    // The provider is read on every call, not once at construction.
    return bindCmdInteractor(module, cmdInteractorProvider.get());
  }

  public static InteractorsModule_BindCmdInteractorFactory create(
      InteractorsModule module, Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    return new InteractorsModule_BindCmdInteractorFactory(module, cmdInteractorProvider);
  }

  public static CmdInteractor bindCmdInteractor(InteractorsModule instance,
      Lazy<CmdInteractor> cmdInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindCmdInteractor(cmdInteractor));
  }
}
