/*
 * Builds ProfileFeatureViewModelFactory for Dagger from four providers: the confirmation
 * interactor, the navigator, the Profile feature destination and the UI scheduler. create only
 * stores the providers. Each get call resolves all four, in that order, and passes them to
 * newInstance, which constructs a new ViewModelFactory every time.
 */
package ru.bravania.app.feature.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;
import ru.bravania.app.navigation.FeatureDestination;
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;

public final class ProfileFeatureViewModelFactory_Factory implements Factory<ProfileFeatureViewModelFactory> {
  private final Provider<ConfirmationInteractor> confirmationInteractorProvider;

  private final Provider<ProfileFeatureNavigator> navigatorProvider;

  private final Provider<FeatureDestination.Profile> destinationProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private; instances come from create, whose argument order must stay in line with these
   * parameters.
   */
  private ProfileFeatureViewModelFactory_Factory(
      Provider<ConfirmationInteractor> confirmationInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<FeatureDestination.Profile> destinationProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.confirmationInteractorProvider = confirmationInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.destinationProvider = destinationProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ProfileFeatureViewModelFactory get() {
    // Providers are read here rather than in create, so each dependency is resolved only when a
    // ViewModelFactory is actually requested.
    return newInstance(confirmationInteractorProvider.get(), navigatorProvider.get(), destinationProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfileFeatureViewModelFactory_Factory create(
      Provider<ConfirmationInteractor> confirmationInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<FeatureDestination.Profile> destinationProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ProfileFeatureViewModelFactory_Factory(confirmationInteractorProvider, navigatorProvider, destinationProvider, uiSchedulerProvider);
  }

  /**
   * Can be called directly with ready dependencies; the values are passed on unchecked.
   */
  public static ProfileFeatureViewModelFactory newInstance(
      ConfirmationInteractor confirmationInteractor, ProfileFeatureNavigator navigator,
      FeatureDestination.Profile destination, Scheduler uiScheduler) {
    return new ProfileFeatureViewModelFactory(confirmationInteractor, navigator, destination, uiScheduler);
  }
}
