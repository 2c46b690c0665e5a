/*
 * Resolves a CmdInteractor by taking a kotlin Lazy from the provider and passing it, together with
 * the stored module, to the module's bindCmdInteractor. The static helper does the call and the
 * null check, so get and direct callers share one path.
 */
package ru.bravania.app;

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
    // Runs the provider and the module method again on every invocation.
    return bindCmdInteractor(module, cmdInteractorProvider.get());
  }

  public static InteractorsModule_BindCmdInteractorFactory create(InteractorsModule module,
      Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    return new InteractorsModule_BindCmdInteractorFactory(module, cmdInteractorProvider);
  }

  public static CmdInteractor bindCmdInteractor(InteractorsModule instance,
      Lazy<CmdInteractor> cmdInteractor) {
    // A null from the module becomes a NullPointerException here rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.bindCmdInteractor(cmdInteractor));
  }
}
