/*
 * Produces the CmdInteractor binding from a Lazy CmdInteractor supplied by a provider, through the
 * module's bindCmdInteractor method.
 */
package ru.bravania.widgetrender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.cmd.domain.CmdInteractor;

public final class InteractorsModule_BindCmdInteractorFactory implements Factory<CmdInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<CmdInteractor>> cmdInteractorProvider;

  private InteractorsModule_BindCmdInteractorFactory(InteractorsModule module, Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    this.module = module;
    this.cmdInteractorProvider = cmdInteractorProvider;
  }

  @Override
  public CmdInteractor get() {
    // Reads the provider on each call and runs the shared static path; no result is kept between
    // calls.
    return bindCmdInteractor(module, cmdInteractorProvider.get());
  }

  public static InteractorsModule_BindCmdInteractorFactory create(InteractorsModule module,
      Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    // The constructor is private, so this factory is built only through create().
    return new InteractorsModule_BindCmdInteractorFactory(module, cmdInteractorProvider);
  }

  public static CmdInteractor bindCmdInteractor(InteractorsModule instance,
      Lazy<CmdInteractor> cmdInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindCmdInteractor(cmdInteractor));
  }
}
