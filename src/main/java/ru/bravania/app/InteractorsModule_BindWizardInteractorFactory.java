/*
 * Supplies WizardInteractor. The factory stores a module and a provider of
 * kotlin.Lazy<WizardInteractor>. get() passes the provider's Lazy to
 * InteractorsModule.bindWizardInteractor and returns what that method gives back after a null
 * check.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindWizardInteractorFactory implements Factory<WizardInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<WizardInteractor>> wizardInteractorProvider;

  private InteractorsModule_BindWizardInteractorFactory(InteractorsModule module,
      Provider<Lazy<WizardInteractor>> wizardInteractorProvider) {
    this.module = module;
    this.wizardInteractorProvider = wizardInteractorProvider;
  }

  @Override
  public WizardInteractor get() {
    // The module method gets the Lazy wrapper, not an interactor drawn from it.
    return bindWizardInteractor(module, wizardInteractorProvider.get());
  }

  public static InteractorsModule_BindWizardInteractorFactory create(InteractorsModule module,
      Provider<Lazy<WizardInteractor>> wizardInteractorProvider) {
    return new InteractorsModule_BindWizardInteractorFactory(module, wizardInteractorProvider);
  }

  public static WizardInteractor bindWizardInteractor(InteractorsModule instance,
      Lazy<WizardInteractor> wizardInteractor) {
    // A null module result raises NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.bindWizardInteractor(wizardInteractor));
  }
}
