/*
 * Dagger factory that builds FeedbackAttachBrowserViewModelFactory from three providers: a String
 * key, a FeedbackInteractor and a UI Scheduler. create stores the providers, and every get() pulls
 * one value from each and passes them to newInstance.
 */
package ru.bravania.app.feature.feedback.attachbrowser;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.feedback.domain.FeedbackInteractor;

public final class FeedbackAttachBrowserViewModelFactory_Factory implements Factory<FeedbackAttachBrowserViewModelFactory> {
  private final Provider<String> keyProvider;

  private final Provider<FeedbackInteractor> feedbackInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private FeedbackAttachBrowserViewModelFactory_Factory(Provider<String> keyProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.keyProvider = keyProvider;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FeedbackAttachBrowserViewModelFactory get() {
    // Asks each provider once per call, in the order key, interactor, scheduler; whether two calls
    // get the same objects depends on how those providers are scoped.
    return newInstance(keyProvider.get(), feedbackInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static FeedbackAttachBrowserViewModelFactory_Factory create(
      Provider<String> keyProvider, Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new FeedbackAttachBrowserViewModelFactory_Factory(keyProvider, feedbackInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers that already hold the three values build the factory without going through
   * providers.
   */
  public static FeedbackAttachBrowserViewModelFactory newInstance(String key,
      FeedbackInteractor feedbackInteractor, Scheduler uiScheduler) {
    return new FeedbackAttachBrowserViewModelFactory(key, feedbackInteractor, uiScheduler);
  }
}
