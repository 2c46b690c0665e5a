/*
 * Supplies TwoFactorAuthViewModelFactory instances for Dagger. create stores four providers. Each
 * get call asks every provider for a value and passes the four values to newInstance, which calls
 * the constructor directly. Nothing is cached here, so each get returns a new factory built from
 * whatever the providers hand out at that moment.
 */
package ru.bravania.app.feature.profile.twofactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;
import ru.bravania.sdk.profile.domain.ProfileInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;

public final class TwoFactorAuthViewModelFactory_Factory implements Factory<TwoFactorAuthViewModelFactory> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ProfileFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private; instances come from create, which takes the providers in the same order.
   */
  private TwoFactorAuthViewModelFactory_Factory(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TwoFactorAuthViewModelFactory get() {
    // The providers are queried in constructor parameter order on every call, so whatever each
    // provider does in get happens each time.
    return newInstance(profileInteractorProvider.get(), userInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static TwoFactorAuthViewModelFactory_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TwoFactorAuthViewModelFactory_Factory(profileInteractorProvider, userInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static TwoFactorAuthViewModelFactory newInstance(ProfileInteractor profileInteractor,
      UserInteractor userInteractor, ProfileFeatureNavigator navigator, Scheduler uiScheduler) {
    // Can also be used without providers when the four dependencies are already at hand.
    return new TwoFactorAuthViewModelFactory(profileInteractor, userInteractor, navigator, uiScheduler);
  }
}
