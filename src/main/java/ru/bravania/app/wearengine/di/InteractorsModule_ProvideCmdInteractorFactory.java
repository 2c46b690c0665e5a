/*
 * Adapts InteractorsModule's CmdInteractor binding. The module method receives a kotlin Lazy
 * handle and returns the interactor, and a null result is refused.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.cmd.domain.CmdInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_ProvideCmdInteractorFactory implements Factory<CmdInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<CmdInteractor>> cmdInteractorProvider;

  private InteractorsModule_ProvideCmdInteractorFactory(InteractorsModule module,
      Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    this.module = module;
    this.cmdInteractorProvider = cmdInteractorProvider;
  }

  // Each call fetches a Lazy from the provider and runs the module method anew, so this factory
  // never caches.
  @Override
  public CmdInteractor get() {
    return provideCmdInteractor(module, cmdInteractorProvider.get());
  }

  // Wraps a module and a provider as a Factory. Callers holding the Lazy directly can skip it and
  // use the static method.
  public static InteractorsModule_ProvideCmdInteractorFactory create(InteractorsModule module,
      Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    return new InteractorsModule_ProvideCmdInteractorFactory(module, cmdInteractorProvider);
  }

  // Throws NullPointerException if the module method yields null.
  public static CmdInteractor provideCmdInteractor(InteractorsModule instance,
      Lazy<CmdInteractor> cmdInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmdInteractor(cmdInteractor));
  }
}
