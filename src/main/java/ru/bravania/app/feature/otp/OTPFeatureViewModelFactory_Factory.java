/*
 * Lets Dagger supply OTPFeatureViewModelFactory instances, with one provider for each constructor
 * argument. create() wraps the three providers. Each get() asks every provider for a value and
 * passes the values to newInstance(), which calls the constructor directly. newInstance() can also
 * be called on its own with ready-made arguments, bypassing the providers.
 */
package ru.bravania.app.feature.otp;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.wear.WearConnectionManager;
import ru.bravania.sdk.auth.domain.AuthInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OTPFeatureViewModelFactory_Factory implements Factory<OTPFeatureViewModelFactory> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<WearConnectionManager> wearConnectionManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  // Private, so instances come only from create().
  private OTPFeatureViewModelFactory_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<WearConnectionManager> wearConnectionManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.wearConnectionManagerProvider = wearConnectionManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public OTPFeatureViewModelFactory get() {
    // Each call asks every provider once and builds a new factory; no instance is kept between
    // calls. Arguments go in the order auth interactor, wear connection manager, UI scheduler.
    return newInstance(authInteractorProvider.get(), wearConnectionManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static OTPFeatureViewModelFactory_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<WearConnectionManager> wearConnectionManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new OTPFeatureViewModelFactory_Factory(authInteractorProvider, wearConnectionManagerProvider, uiSchedulerProvider);
  }

  // The parameter order must match the OTPFeatureViewModelFactory constructor, since arguments are
  // passed straight through.
  public static OTPFeatureViewModelFactory newInstance(AuthInteractor authInteractor,
      WearConnectionManager wearConnectionManager, Scheduler uiScheduler) {
    return new OTPFeatureViewModelFactory(authInteractor, wearConnectionManager, uiScheduler);
  }
}
