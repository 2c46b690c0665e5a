/*
 * Builds PhonesViewModelFactory instances for Dagger from providers of the profile interactor, the
 * profile navigator and the UI scheduler. get() asks each provider for a value on every call and
 * passes the values to newInstance. As a result each call yields a new factory unless the caller
 * caches it. create and newInstance let a component build one from providers or from ready values.
 */
package ru.bravania.app.feature.profile.twofactor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class PhonesViewModelFactory_Factory implements Factory<PhonesViewModelFactory> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<ProfileFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public PhonesViewModelFactory_Factory(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public PhonesViewModelFactory get() {
    // Provider values are passed in the constructor's order: interactor, navigator, scheduler; a
    // failure in any provider surfaces here before construction.
    return newInstance(profileInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static PhonesViewModelFactory_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new PhonesViewModelFactory_Factory(profileInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static PhonesViewModelFactory newInstance(ProfileInteractor profileInteractor,
      ProfileFeatureNavigator navigator, Scheduler uiScheduler) {
    return new PhonesViewModelFactory(profileInteractor, navigator, uiScheduler);
  }
}
