/*
 * Dagger factory that builds a ContactsViewModelFactory from five providers: app config, feature
 * config interactor, profile interactor, profile feature navigator and UI scheduler. Every get()
 * call reads each provider and passes the values to newInstance, which calls the constructor
 * directly, so each call returns a new ContactsViewModelFactory. The constructor is private, so
 * the factory itself is obtained through create(). newInstance also serves callers that already
 * hold resolved dependencies.
 */
package ru.bravania.app.feature.profile.contacts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class ContactsViewModelFactory_Factory implements Factory<ContactsViewModelFactory> {
  /**
   * The providers are stored and resolved only on get(), never in the constructor.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<ProfileFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ContactsViewModelFactory_Factory(Provider<AppConfig> appConfigProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ContactsViewModelFactory get() {
    // All five values are fetched on every call, in the constructor's order: config, feature
    // config, profile interactor, navigator, scheduler.
    return newInstance(appConfigProvider.get(), featureConfigInteractorProvider.get(), profileInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static entry point that wraps the five providers; this is the only way to construct the
   * factory.
   */
  public static ContactsViewModelFactory_Factory create(
      Provider<AppConfig> appConfigProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ContactsViewModelFactory_Factory(appConfigProvider, featureConfigInteractorProvider, profileInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds straight from resolved dependencies, bypassing the providers; the argument order
   * matches get().
   */
  public static ContactsViewModelFactory newInstance(AppConfig appConfig,
      FeatureConfigInteractor featureConfigInteractor, ProfileInteractor profileInteractor,
      ProfileFeatureNavigator navigator, Scheduler uiScheduler) {
    return new ContactsViewModelFactory(appConfig, featureConfigInteractor, profileInteractor, navigator, uiScheduler);
  }
}
