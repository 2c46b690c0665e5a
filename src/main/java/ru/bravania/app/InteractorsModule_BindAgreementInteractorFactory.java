/*
 * Supplies an AgreementInteractor by handing a kotlin Lazy of it to
 * InteractorsModule.bindAgreementInteractor, which decides when the Lazy is read. get() resolves
 * the Lazy from its Provider and passes it to the static bindAgreementInteractor, which also
 * checks the result for null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.agreement.domain.AgreementInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindAgreementInteractorFactory implements Factory<AgreementInteractor> {
  private final InteractorsModule module;

  // Provides the Lazy wrapper, not the interactor, so this factory itself never reads the
  // interactor.
  private final Provider<Lazy<AgreementInteractor>> agreementInteractorProvider;

  private InteractorsModule_BindAgreementInteractorFactory(InteractorsModule module,
      Provider<Lazy<AgreementInteractor>> agreementInteractorProvider) {
    this.module = module;
    this.agreementInteractorProvider = agreementInteractorProvider;
  }

  @Override
  public AgreementInteractor get() {
    return bindAgreementInteractor(module, agreementInteractorProvider.get());
  }

  public static InteractorsModule_BindAgreementInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AgreementInteractor>> agreementInteractorProvider) {
    return new InteractorsModule_BindAgreementInteractorFactory(module, agreementInteractorProvider);
  }

  public static AgreementInteractor bindAgreementInteractor(InteractorsModule instance,
      Lazy<AgreementInteractor> agreementInteractor) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.bindAgreementInteractor(agreementInteractor));
  }
}
