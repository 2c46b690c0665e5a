/*
 * Builds UserAgreementViewModelFactory objects from an agreement interactor provider and a UI
 * scheduler provider. create only stores the two providers. Each get asks both for a value and
 * hands them to newInstance, which calls the constructor, so every get returns a new object.
 */
package ru.bravania.app.feature.devices.agreement;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.agreement.domain.AgreementInteractor;

public final class UserAgreementViewModelFactory_Factory implements Factory<UserAgreementViewModelFactory> {
  private final Provider<AgreementInteractor> agreementInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private UserAgreementViewModelFactory_Factory(Provider<AgreementInteractor> agreementInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.agreementInteractorProvider = agreementInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public UserAgreementViewModelFactory get() {
    // The interactor comes first and the scheduler second, matching the constructor; because the
    // two types differ, swapping them would not compile.
    return newInstance(agreementInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static UserAgreementViewModelFactory_Factory create(
      Provider<AgreementInteractor> agreementInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new UserAgreementViewModelFactory_Factory(agreementInteractorProvider, uiSchedulerProvider);
  }

  public static UserAgreementViewModelFactory newInstance(
      AgreementInteractor agreementInteractor, Scheduler uiScheduler) {
    return new UserAgreementViewModelFactory(agreementInteractor, uiScheduler);
  }
}
