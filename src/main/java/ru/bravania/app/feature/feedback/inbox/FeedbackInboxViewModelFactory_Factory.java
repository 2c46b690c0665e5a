/*
 * Constructs FeedbackInboxViewModelFactory for Dagger from four providers: the feedback and
 * profile interactors, the feature navigator and a UI Scheduler. Creation only stores the
 * providers. Each get() resolves them and passes the values to newInstance, which callers that
 * already hold the dependencies can also call directly.
 */
package ru.bravania.app.feature.feedback.inbox;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator;
import ru.bravania.sdk.feedback.domain.FeedbackInteractor;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackInboxViewModelFactory_Factory implements Factory<FeedbackInboxViewModelFactory> {
  private final Provider<FeedbackInteractor> feedbackInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<FeedbackFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  // The constructor is private, so instances come only from create().
  private FeedbackInboxViewModelFactory_Factory(
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<FeedbackFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.feedbackInteractorProvider = feedbackInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FeedbackInboxViewModelFactory get() {
    // Requests each dependency once per call, in the order the constructor lists them, and returns
    // a new factory each time. The values are not cached between calls.
    return newInstance(feedbackInteractorProvider.get(), profileInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static FeedbackInboxViewModelFactory_Factory create(
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<FeedbackFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new FeedbackInboxViewModelFactory_Factory(feedbackInteractorProvider, profileInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  // A direct construction path that takes concrete dependencies and bypasses the providers.
  public static FeedbackInboxViewModelFactory newInstance(FeedbackInteractor feedbackInteractor,
      ProfileInteractor profileInteractor, FeedbackFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new FeedbackInboxViewModelFactory(feedbackInteractor, profileInteractor, navigator, uiScheduler);
  }
}
