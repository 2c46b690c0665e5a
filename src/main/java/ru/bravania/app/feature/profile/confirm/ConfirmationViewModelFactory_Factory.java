/*
 * Supplies ConfirmationViewModelFactory instances to Dagger. create stores three Providers:
 * confirmation data, the confirmation interactor, and the UI Scheduler. Each get call resolves
 * them in that order and passes them to newInstance, which calls the constructor. Nothing is
 * cached here, so every get asks the providers for values again.
 */
package ru.bravania.app.feature.profile.confirm;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.profile.confirm.model.ConfirmationData;
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;

public final class ConfirmationViewModelFactory_Factory implements Factory<ConfirmationViewModelFactory> {
  private final Provider<ConfirmationData> confirmationDataProvider;

  private final Provider<ConfirmationInteractor> confirmationInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ConfirmationViewModelFactory_Factory(
      Provider<ConfirmationData> confirmationDataProvider,
      Provider<ConfirmationInteractor> confirmationInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.confirmationDataProvider = confirmationDataProvider;
    this.confirmationInteractorProvider = confirmationInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ConfirmationViewModelFactory get() {
    // Arguments are evaluated left to right. If a provider throws, the later providers are not
    // called and no factory is returned.
    return newInstance(confirmationDataProvider.get(), confirmationInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static ConfirmationViewModelFactory_Factory create(
      Provider<ConfirmationData> confirmationDataProvider,
      Provider<ConfirmationInteractor> confirmationInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ConfirmationViewModelFactory_Factory(confirmationDataProvider, confirmationInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Lets code that already holds the three values build the factory without going through
   * providers.
   */
  public static ConfirmationViewModelFactory newInstance(ConfirmationData confirmationData,
      ConfirmationInteractor confirmationInteractor, Scheduler uiScheduler) {
    return new ConfirmationViewModelFactory(confirmationData, confirmationInteractor, uiScheduler);
  }
}
