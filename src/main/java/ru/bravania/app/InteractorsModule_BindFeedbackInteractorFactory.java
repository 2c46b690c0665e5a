/*
 * Supplies a FeedbackInteractor by passing a kotlin Lazy from the provider to the module's
 * bindFeedbackInteractor. get gathers the Lazy and the module and defers to the static helper,
 * which runs the module method and checks the result for null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.feedback.domain.FeedbackInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindFeedbackInteractorFactory implements Factory<FeedbackInteractor> {
  private final InteractorsModule module;

  // Yields a Lazy wrapper each time it is asked, which the module then receives as its argument.
  private final Provider<Lazy<FeedbackInteractor>> feedbackInteractorProvider;

  private InteractorsModule_BindFeedbackInteractorFactory(InteractorsModule module,
      Provider<Lazy<FeedbackInteractor>> feedbackInteractorProvider) {
    this.module = module;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
  }

  @Override
  public FeedbackInteractor get() {
    // Called fresh on every request; nothing is cached in this factory.
    return bindFeedbackInteractor(module, feedbackInteractorProvider.get());
  }

  public static InteractorsModule_BindFeedbackInteractorFactory create(InteractorsModule module,
      Provider<Lazy<FeedbackInteractor>> feedbackInteractorProvider) {
    return new InteractorsModule_BindFeedbackInteractorFactory(module, feedbackInteractorProvider);
  }

  public static FeedbackInteractor bindFeedbackInteractor(InteractorsModule instance,
      Lazy<FeedbackInteractor> feedbackInteractor) {
    // Preconditions throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindFeedbackInteractor(feedbackInteractor));
  }
}
