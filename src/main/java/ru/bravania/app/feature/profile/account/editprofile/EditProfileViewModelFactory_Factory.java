/*
 * Supplies EditProfileViewModelFactory instances to Dagger. create stores three Providers: the
 * profile interactor, the navigator, and the UI Scheduler. Each get call resolves all three, in
 * that order, and passes them to newInstance, which calls the constructor. Providers are resolved
 * again on every get rather than cached here.
 */
package ru.bravania.app.feature.profile.account.editprofile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class EditProfileViewModelFactory_Factory implements Factory<EditProfileViewModelFactory> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<ProfileFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private EditProfileViewModelFactory_Factory(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EditProfileViewModelFactory get() {
    // Evaluation runs left to right. An exception from one provider stops the call before the
    // later providers run.
    return newInstance(profileInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static EditProfileViewModelFactory_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EditProfileViewModelFactory_Factory(profileInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the factory without any providers.
   */
  public static EditProfileViewModelFactory newInstance(ProfileInteractor profileInteractor,
      ProfileFeatureNavigator navigator, Scheduler uiScheduler) {
    return new EditProfileViewModelFactory(profileInteractor, navigator, uiScheduler);
  }
}
