/*
 * Dagger factory that builds an AddEmailViewModelFactory from three providers: a profile
 * interactor, a profile feature navigator and a UI scheduler. Each get() call reads a value from
 * every provider and passes them to newInstance, returning a new AddEmailViewModelFactory each
 * time; any sharing of instances depends on the providers themselves. Instances come only from
 * create(), since the constructor is private.
 */
package ru.bravania.app.feature.profile.contacts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class AddEmailViewModelFactory_Factory implements Factory<AddEmailViewModelFactory> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<ProfileFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private AddEmailViewModelFactory_Factory(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AddEmailViewModelFactory get() {
    // Values are fetched on every call and passed in constructor order: interactor, navigator,
    // scheduler.
    return newInstance(
        profileInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static AddEmailViewModelFactory_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AddEmailViewModelFactory_Factory(
        profileInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds directly from ready values, skipping the providers.
   */
  public static AddEmailViewModelFactory newInstance(ProfileInteractor profileInteractor,
      ProfileFeatureNavigator navigator, Scheduler uiScheduler) {
    return new AddEmailViewModelFactory(profileInteractor, navigator, uiScheduler);
  }
}
