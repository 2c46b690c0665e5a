/*
 * Supplies a Lazy FeedbackInteractor to Dagger through SdkModule.provideFeedbackInteractor. create
 * stores the module with providers for the feedback type provider, the lazy Chatwoot and Jira
 * repositories and the SDK context. get draws one value from each, in that order, and passes them
 * to the static provide method. The module's result is checked with
 * Preconditions.checkNotNullFromProvides, so a null return throws NullPointerException instead of
 * reaching the graph.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.chatwoot.domain.ChatwootRepository;
import ru.bravania.sdk.feedback.domain.FeedbackInteractor;
import ru.bravania.sdk.feedback.domain.FeedbackTypeProvider;
import ru.bravania.sdk.feedback.domain.JiraRepository;

public final class SdkModule_ProvideFeedbackInteractorFactory implements Factory<Lazy<FeedbackInteractor>> {
  private final SdkModule module;

  private final Provider<FeedbackTypeProvider> feedbackTypeProvider;

  /**
   * Both repository providers deliver Lazy wrappers, so get hands them on unopened and neither
   * repository's value is read by this factory.
   */
  private final Provider<Lazy<ChatwootRepository>> chatwootRepositoryProvider;

  private final Provider<Lazy<JiraRepository>> jiraRepositoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * Private constructor, reached only from create; values are stored without null checks.
   */
  private SdkModule_ProvideFeedbackInteractorFactory(SdkModule module,
      Provider<FeedbackTypeProvider> feedbackTypeProvider,
      Provider<Lazy<ChatwootRepository>> chatwootRepositoryProvider,
      Provider<Lazy<JiraRepository>> jiraRepositoryProvider,
      Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.feedbackTypeProvider = feedbackTypeProvider;
    this.chatwootRepositoryProvider = chatwootRepositoryProvider;
    this.jiraRepositoryProvider = jiraRepositoryProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<FeedbackInteractor> get() {
    // feedbackTypeProvider is requested first, so its construction, and any failure in it, happen
    // before either repository wrapper is fetched.
    return provideFeedbackInteractor(module, feedbackTypeProvider.get(), chatwootRepositoryProvider.get(), jiraRepositoryProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideFeedbackInteractorFactory create(SdkModule module,
      Provider<FeedbackTypeProvider> feedbackTypeProvider,
      Provider<Lazy<ChatwootRepository>> chatwootRepositoryProvider,
      Provider<Lazy<JiraRepository>> jiraRepositoryProvider,
      Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideFeedbackInteractorFactory(module, feedbackTypeProvider, chatwootRepositoryProvider, jiraRepositoryProvider, sdkContextProvider);
  }

  public static Lazy<FeedbackInteractor> provideFeedbackInteractor(SdkModule instance,
      FeedbackTypeProvider feedbackTypeProvider, Lazy<ChatwootRepository> chatwootRepository,
      Lazy<JiraRepository> jiraRepository, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackInteractor(feedbackTypeProvider, chatwootRepository, jiraRepository, sdkContext));
  }
}
