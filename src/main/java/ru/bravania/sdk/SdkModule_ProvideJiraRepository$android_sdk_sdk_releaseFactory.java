/*
 * Produces a Lazy wrapping the repository type from the feedback domain package, built from five
 * dependencies: the slid component, a feedback description provider, the cache storage factory,
 * the time provider and the SDK context. create only stores the providers. Each get() resolves
 * them in that order and forwards them to the module's matching method through the static method
 * below, which throws NullPointerException if the module returns null. The check applies to the
 * Lazy itself, so any value read from it later is not checked here.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.feedback.domain.FeedbackDescriptionProvider;
import ru.bravania.sdk.feedback.domain.JiraRepository;

public final class SdkModule_ProvideJiraRepository$android_sdk_sdk_releaseFactory implements Factory<Lazy<JiraRepository>> {
  private final SdkModule module;

  /**
   * Takes the slid component, where the docs, news and history factories take the slnet component.
   */
  private final Provider<SlidComponent> slidProvider;

  private final Provider<FeedbackDescriptionProvider> feedbackDescriptionProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideJiraRepository$android_sdk_sdk_releaseFactory(SdkModule module, Provider<SlidComponent> slidProvider, Provider<FeedbackDescriptionProvider> feedbackDescriptionProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slidProvider = slidProvider;
    this.feedbackDescriptionProvider = feedbackDescriptionProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<JiraRepository> get() {
    // Resolution runs left to right, so an exception from one provider leaves the later ones
    // unresolved and the module uncalled.
    return provideJiraRepository$android_sdk_sdk_release(module, slidProvider.get(), feedbackDescriptionProvider.get(), cacheStorageFactoryProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideJiraRepository$android_sdk_sdk_releaseFactory create(SdkModule module, Provider<SlidComponent> slidProvider, Provider<FeedbackDescriptionProvider> feedbackDescriptionProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideJiraRepository$android_sdk_sdk_releaseFactory(module, slidProvider, feedbackDescriptionProvider, cacheStorageFactoryProvider, timeProvider, sdkContextProvider);
  }

  /**
   * This name must match the module method it calls, suffix included; renaming one without the
   * other breaks the call.
   */
  public static Lazy<JiraRepository> provideJiraRepository$android_sdk_sdk_release(SdkModule instance, SlidComponent slid, FeedbackDescriptionProvider feedbackDescriptionProvider, CacheStorageFactory cacheStorageFactory, TimeProvider timeProvider, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideJiraRepository$android_sdk_sdk_release(slid, feedbackDescriptionProvider, cacheStorageFactory, timeProvider, sdkContext));
  }
}
