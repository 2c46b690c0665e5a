/*
 * Supplies CmdInteractor by handing the Lazy-wrapped interactor from its provider to
 * InteractorsModule.bindCmdInteractor, whose result is null-checked before it is returned. Only
 * create can build it, as the constructor is private.
 */
package ru.bravania.app.feature.emergencywidget;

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
    // Resolving the interactor inside the Lazy is left to the module method; this line only
    // fetches the wrapper.
    return bindCmdInteractor(module, cmdInteractorProvider.get());
  }

  public static InteractorsModule_BindCmdInteractorFactory create(InteractorsModule module,
      Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    return new InteractorsModule_BindCmdInteractorFactory(module, cmdInteractorProvider);
  }

  public static CmdInteractor bindCmdInteractor(InteractorsModule instance,
      Lazy<CmdInteractor> cmdInteractor) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindCmdInteractor(cmdInteractor));
  }
}
