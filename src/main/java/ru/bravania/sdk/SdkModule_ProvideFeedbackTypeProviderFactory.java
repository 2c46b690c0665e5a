/*
 * Supplies a FeedbackTypeProvider to Dagger by handing a SlidComponent, cache storage factory,
 * feedback channels, time provider and SDK context to SdkModule.provideFeedbackTypeProvider.
 * create stores the module and the providers, and get fetches one value from each in declaration
 * order. The static provide method calls the module and rejects a null result via
 * Preconditions.checkNotNullFromProvides. The factory holds no result, so repeated get calls each
 * reach the module.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.feedback.data.FeedbackChannels;
import ru.bravania.sdk.feedback.domain.FeedbackTypeProvider;

/**
 * The type is produced directly rather than wrapped in Lazy, so all five providers are called as
 * soon as get runs.
 */
public final class SdkModule_ProvideFeedbackTypeProviderFactory implements Factory<FeedbackTypeProvider> {
  private final SdkModule module;

  private final Provider<SlidComponent> slidProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<FeedbackChannels> feedbackChannelsProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * Private; instances are reached only through create.
   */
  private SdkModule_ProvideFeedbackTypeProviderFactory(SdkModule module,
      Provider<SlidComponent> slidProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<FeedbackChannels> feedbackChannelsProvider, Provider<TimeProvider> timeProvider,
      Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slidProvider = slidProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.feedbackChannelsProvider = feedbackChannelsProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public FeedbackTypeProvider get() {
    // Left-to-right evaluation means slidProvider is called first and sdkContextProvider last; an
    // exception from any provider leaves the later ones uncalled.
    return provideFeedbackTypeProvider(module, slidProvider.get(), cacheStorageFactoryProvider.get(), feedbackChannelsProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideFeedbackTypeProviderFactory create(SdkModule module,
      Provider<SlidComponent> slidProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<FeedbackChannels> feedbackChannelsProvider, Provider<TimeProvider> timeProvider,
      Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideFeedbackTypeProviderFactory(module, slidProvider, cacheStorageFactoryProvider, feedbackChannelsProvider, timeProvider, sdkContextProvider);
  }

  /**
   * Usable directly when the five values are already built; the null check on the module's result
   * still applies.
   */
  public static FeedbackTypeProvider provideFeedbackTypeProvider(SdkModule instance,
      SlidComponent slid, CacheStorageFactory cacheStorageFactory,
      FeedbackChannels feedbackChannels, TimeProvider timeProvider, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackTypeProvider(slid, cacheStorageFactory, feedbackChannels, timeProvider, sdkContext));
  }
}
