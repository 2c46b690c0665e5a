/*
 * Produces a TfaConfirmViewModelFactory for dependency injection from three providers: the
 * TfaConfirmationData, the confirmation interactor and a UI Scheduler. create only records the
 * providers; get resolves them in that order and passes them to newInstance, which calls the
 * constructor.
 */
package ru.bravania.app.feature.auth.tfa;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.auth.tfa.model.TfaConfirmationData;
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;

public final class TfaConfirmViewModelFactory_Factory implements Factory<TfaConfirmViewModelFactory> {
  private final Provider<TfaConfirmationData> confirmationDataProvider;

  private final Provider<ConfirmationInteractor> confirmationInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private TfaConfirmViewModelFactory_Factory(
      Provider<TfaConfirmationData> confirmationDataProvider,
      Provider<ConfirmationInteractor> confirmationInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.confirmationDataProvider = confirmationDataProvider;
    this.confirmationInteractorProvider = confirmationInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TfaConfirmViewModelFactory get() {
    // Each call resolves all three providers anew and builds a separate factory, so the
    // confirmation data is taken when the factory is requested, not when create runs.
    return newInstance(confirmationDataProvider.get(), confirmationInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static TfaConfirmViewModelFactory_Factory create(
      Provider<TfaConfirmationData> confirmationDataProvider,
      Provider<ConfirmationInteractor> confirmationInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TfaConfirmViewModelFactory_Factory(confirmationDataProvider, confirmationInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Static, so callers holding ready values can construct the factory without providers; the
   * argument order matches the constructor.
   */
  public static TfaConfirmViewModelFactory newInstance(TfaConfirmationData confirmationData,
      ConfirmationInteractor confirmationInteractor, Scheduler uiScheduler) {
    return new TfaConfirmViewModelFactory(confirmationData, confirmationInteractor, uiScheduler);
  }
}
