/*
 * Wraps a ChatwootRepository in a kotlin Lazy, built by the module method that shares this class's
 * suffix. It is fed six inputs: a ChatwootComponentProvider, a ChatwootContactIdProvider, a
 * FeedbackDescriptionProvider, a CacheStorageFactory, a TimeProvider and an SdkContext. The two
 * Chatwoot collaborators arrive as concrete objects rather than Lazy handles, so asking for the
 * wrapper resolves them at once, even if the repository value is never read.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.chatwoot.domain.ChatwootComponentProvider;
import ru.bravania.sdk.chatwoot.domain.ChatwootContactIdProvider;
import ru.bravania.sdk.chatwoot.domain.ChatwootRepository;
import ru.bravania.sdk.feedback.domain.FeedbackDescriptionProvider;

/**
 * The binding is Lazy<ChatwootRepository>; only the wrapper is checked for null, not the
 * repository it later yields.
 */
public final class SdkModule_ProvideChatwootRepository$android_sdk_sdk_releaseFactory implements Factory<Lazy<ChatwootRepository>> {
  private final SdkModule module;

  /**
   * The field name drops the usual Provider suffix, but it holds a Provider of
   * ChatwootComponentProvider, not the component provider itself.
   */
  private final Provider<ChatwootComponentProvider> chatwootComponentProvider;

  private final Provider<ChatwootContactIdProvider> chatwootContactIdProvider;

  private final Provider<FeedbackDescriptionProvider> feedbackDescriptionProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideChatwootRepository$android_sdk_sdk_releaseFactory(SdkModule module,
      Provider<ChatwootComponentProvider> chatwootComponentProvider,
      Provider<ChatwootContactIdProvider> chatwootContactIdProvider,
      Provider<FeedbackDescriptionProvider> feedbackDescriptionProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.chatwootComponentProvider = chatwootComponentProvider;
    this.chatwootContactIdProvider = chatwootContactIdProvider;
    this.feedbackDescriptionProvider = feedbackDescriptionProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<ChatwootRepository> get() {
    // Six get calls, in field order, run before the module method. A failure in an earlier
    // provider prevents the later ones from being called.
    return provideChatwootRepository$android_sdk_sdk_release(module, chatwootComponentProvider.get(), chatwootContactIdProvider.get(), feedbackDescriptionProvider.get(), cacheStorageFactoryProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideChatwootRepository$android_sdk_sdk_releaseFactory create(
      SdkModule module,
      Provider<ChatwootComponentProvider> chatwootComponentProvider,
      Provider<ChatwootContactIdProvider> chatwootContactIdProvider,
      Provider<FeedbackDescriptionProvider> feedbackDescriptionProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideChatwootRepository$android_sdk_sdk_releaseFactory(module, chatwootComponentProvider, chatwootContactIdProvider, feedbackDescriptionProvider, cacheStorageFactoryProvider, timeProvider, sdkContextProvider);
  }

  /**
   * Static entry point used by get, and usable directly when all six values are at hand.
   */
  public static Lazy<ChatwootRepository> provideChatwootRepository$android_sdk_sdk_release(
      SdkModule instance, ChatwootComponentProvider chatwootComponentProvider,
      ChatwootContactIdProvider chatwootContactIdProvider,
      FeedbackDescriptionProvider feedbackDescriptionProvider,
      CacheStorageFactory cacheStorageFactory, TimeProvider timeProvider, SdkContext sdkContext) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatwootRepository$android_sdk_sdk_release(chatwootComponentProvider, chatwootContactIdProvider, feedbackDescriptionProvider, cacheStorageFactory, timeProvider, sdkContext));
  }
}
