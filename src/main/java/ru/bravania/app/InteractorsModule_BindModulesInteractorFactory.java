/*
 * Hands out a ModulesInteractor by passing a kotlin Lazy from the provider into the module's
 * bindModulesInteractor and returning what comes back. get gathers the Lazy and the module, and
 * the static bindModulesInteractor performs the module call and the null check.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.modules.domain.ModulesInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindModulesInteractorFactory implements Factory<ModulesInteractor> {
  private final InteractorsModule module;

  // Provides a Lazy wrapper, not the interactor, so the module decides when the wrapped value is
  // read.
  private final Provider<Lazy<ModulesInteractor>> modulesInteractorProvider;

  private InteractorsModule_BindModulesInteractorFactory(InteractorsModule module,
      Provider<Lazy<ModulesInteractor>> modulesInteractorProvider) {
    this.module = module;
    this.modulesInteractorProvider = modulesInteractorProvider;
  }

  @Override
  public ModulesInteractor get() {
    // Every call repeats the provider lookup and the module call.
    return bindModulesInteractor(module, modulesInteractorProvider.get());
  }

  public static InteractorsModule_BindModulesInteractorFactory create(InteractorsModule module,
      Provider<Lazy<ModulesInteractor>> modulesInteractorProvider) {
    return new InteractorsModule_BindModulesInteractorFactory(module, modulesInteractorProvider);
  }

  public static ModulesInteractor bindModulesInteractor(InteractorsModule instance,
      Lazy<ModulesInteractor> modulesInteractor) {
    // Preconditions throws a NullPointerException when the module returns null, so a null never
    // escapes.
    return Preconditions.checkNotNullFromProvides(instance.bindModulesInteractor(modulesInteractor));
  }
}
