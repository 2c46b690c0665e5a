/*
 * Dagger factory that builds an AddPhoneViewModelFactory from four providers: app config, feature
 * config interactor, profile interactor and UI scheduler. get() reads each provider once per call
 * and hands the values to newInstance, so every call returns a new AddPhoneViewModelFactory. The
 * private constructor leaves create() as the only way to obtain this factory. Unlike the contacts
 * and add-email factories, this one takes no navigator.
 */
package ru.bravania.app.feature.profile.contacts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class AddPhoneViewModelFactory_Factory implements Factory<AddPhoneViewModelFactory> {
  /**
   * Each provider is held, not its value, so resolution is deferred until get().
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private AddPhoneViewModelFactory_Factory(Provider<AppConfig> appConfigProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AddPhoneViewModelFactory get() {
    // The argument order must match the AddPhoneViewModelFactory constructor: config, feature
    // config, profile interactor, scheduler.
    return newInstance(appConfigProvider.get(), featureConfigInteractorProvider.get(), profileInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static AddPhoneViewModelFactory_Factory create(
      Provider<AppConfig> appConfigProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AddPhoneViewModelFactory_Factory(appConfigProvider, featureConfigInteractorProvider, profileInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Creates the factory from already resolved values without going through the providers.
   */
  public static AddPhoneViewModelFactory newInstance(AppConfig appConfig,
      FeatureConfigInteractor featureConfigInteractor, ProfileInteractor profileInteractor,
      Scheduler uiScheduler) {
    return new AddPhoneViewModelFactory(appConfig, featureConfigInteractor, profileInteractor, uiScheduler);
  }
}
