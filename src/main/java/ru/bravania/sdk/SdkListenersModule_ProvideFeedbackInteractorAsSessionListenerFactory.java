/*
 * Supplies a SessionListener by handing a Lazy<FeedbackInteractor> to
 * SdkListenersModule.provideFeedbackInteractorAsSessionListener. The two fields are fixed at
 * create. get reads feedbackInteractorProvider and calls the static method, which callers holding
 * a module and a Lazy can also use directly.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.session.SessionListener;
import ru.bravania.sdk.feedback.domain.FeedbackInteractor;

public final class SdkListenersModule_ProvideFeedbackInteractorAsSessionListenerFactory implements Factory<SessionListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<FeedbackInteractor>> feedbackInteractorProvider;

  private SdkListenersModule_ProvideFeedbackInteractorAsSessionListenerFactory(SdkListenersModule module, Provider<Lazy<FeedbackInteractor>> feedbackInteractorProvider) {
    this.module = module;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
  }

  @Override
  public SessionListener get() {
    // The Lazy goes to the module unread, and every call leads to a fresh call of the module
    // method.
    return provideFeedbackInteractorAsSessionListener(module, feedbackInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideFeedbackInteractorAsSessionListenerFactory create(SdkListenersModule module, Provider<Lazy<FeedbackInteractor>> feedbackInteractorProvider) {
    return new SdkListenersModule_ProvideFeedbackInteractorAsSessionListenerFactory(module, feedbackInteractorProvider);
  }

  public static SessionListener provideFeedbackInteractorAsSessionListener(SdkListenersModule instance, Lazy<FeedbackInteractor> feedbackInteractor) {
    // A null return from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackInteractorAsSessionListener(feedbackInteractor));
  }
}
