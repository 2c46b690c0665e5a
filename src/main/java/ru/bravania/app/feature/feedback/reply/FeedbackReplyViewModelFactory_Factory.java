/*
 * Builds FeedbackReplyViewModelFactory for Dagger from six providers: a String key, the app
 * settings and feedback interactors, the feature navigator, the feedback manager and the UI
 * scheduler. The providers are stored at construction. Each get() call asks every provider for a
 * value in constructor order and passes the values to newInstance, so nothing is cached here and
 * any scoping comes from the providers themselves.
 */
package ru.bravania.app.feature.feedback.reply;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.feedback.FeedbackFeatureNavigator;
import ru.bravania.app.feedback.FeedbackManager;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.feedback.domain.FeedbackInteractor;

public final class FeedbackReplyViewModelFactory_Factory implements Factory<FeedbackReplyViewModelFactory> {
  private final Provider<String> keyProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<FeedbackInteractor> feedbackInteractorProvider;

  private final Provider<FeedbackFeatureNavigator> navigatorProvider;

  private final Provider<FeedbackManager> feedbackManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public FeedbackReplyViewModelFactory_Factory(Provider<String> keyProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<FeedbackFeatureNavigator> navigatorProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.keyProvider = keyProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FeedbackReplyViewModelFactory get() {
    // Provider calls happen on every get(), so a failure in any provider surfaces when the factory
    // is requested, not when this object is created.
    return newInstance(keyProvider.get(), appSettingsInteractorProvider.get(), feedbackInteractorProvider.get(), navigatorProvider.get(), feedbackManagerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called.
   */
  public static FeedbackReplyViewModelFactory_Factory create(Provider<String> keyProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<FeedbackFeatureNavigator> navigatorProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new FeedbackReplyViewModelFactory_Factory(keyProvider, appSettingsInteractorProvider, feedbackInteractorProvider, navigatorProvider, feedbackManagerProvider, uiSchedulerProvider);
  }

  /**
   * Arguments go to the constructor in the same order as the providers, so keep both lists in step
   * when adding a dependency.
   */
  public static FeedbackReplyViewModelFactory newInstance(String key,
      AppSettingsInteractor appSettingsInteractor, FeedbackInteractor feedbackInteractor,
      FeedbackFeatureNavigator navigator, FeedbackManager feedbackManager,
      Scheduler uiScheduler) {
    return new FeedbackReplyViewModelFactory(key, appSettingsInteractor, feedbackInteractor, navigator, feedbackManager, uiScheduler);
  }
}
