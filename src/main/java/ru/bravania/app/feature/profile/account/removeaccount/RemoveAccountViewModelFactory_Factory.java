/*
 * Supplies RemoveAccountViewModelFactory instances to Dagger from five Providers: auth, profile,
 * user, app launch counter, and the UI Scheduler. create keeps the providers without calling them.
 * Each get call resolves every provider in constructor order and passes the results to
 * newInstance, which calls the constructor. Nothing is cached between get calls, so any sharing of
 * instances depends on the bindings behind the providers.
 */
package ru.bravania.app.feature.profile.account.removeaccount;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.logincounter.AppLaunchCounter;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.profile.domain.ProfileInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;

/**
 * Each field is final and assigned once in the private constructor.
 */
public final class RemoveAccountViewModelFactory_Factory implements Factory<RemoveAccountViewModelFactory> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppLaunchCounter> appLaunchCounterProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private RemoveAccountViewModelFactory_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RemoveAccountViewModelFactory get() {
    // Providers are called left to right, matching the constructor's parameter order. A provider
    // that throws ends the call before the remaining ones run.
    return newInstance(authInteractorProvider.get(), profileInteractorProvider.get(), userInteractorProvider.get(), appLaunchCounterProvider.get(), uiSchedulerProvider.get());
  }

  public static RemoveAccountViewModelFactory_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Stores the providers as given, with no checks. Failures can only show up later, when get
    // resolves them.
    return new RemoveAccountViewModelFactory_Factory(authInteractorProvider, profileInteractorProvider, userInteractorProvider, appLaunchCounterProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory directly from resolved values and bypasses the providers.
   */
  public static RemoveAccountViewModelFactory newInstance(AuthInteractor authInteractor,
      ProfileInteractor profileInteractor, UserInteractor userInteractor,
      AppLaunchCounter appLaunchCounter, Scheduler uiScheduler) {
    return new RemoveAccountViewModelFactory(authInteractor, profileInteractor, userInteractor, appLaunchCounter, uiScheduler);
  }
}
