/*
 * Assembles OnboardingViewModelFactory objects from six dependencies: an ItemScreenName, a
 * StoriesInteractor, an ImageLoader, a TimeProvider, an OnboardingStatisticsManager and a UI
 * Scheduler. create stores a provider for each. get reads all six in that order and passes them to
 * newInstance, which calls the constructor. As a result, every get call returns a new factory
 * built from freshly resolved values.
 */
package ru.bravania.app.onboarding;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.onboarding.model.ItemScreenName;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.stories.domain.StoriesInteractor;

public final class OnboardingViewModelFactory_Factory implements Factory<OnboardingViewModelFactory> {
  /**
   * Supplies the ItemScreenName that the built factory receives as its first constructor argument.
   */
  private final Provider<ItemScreenName> screenNameProvider;

  private final Provider<StoriesInteractor> storiesInteractorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Holds a Provider of TimeProvider, so its get returns the TimeProvider object passed on, not a
   * time value.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<OnboardingStatisticsManager> statisticsManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create; the six providers stay fixed for the life of this
   * object.
   */
  private OnboardingViewModelFactory_Factory(Provider<ItemScreenName> screenNameProvider,
      Provider<StoriesInteractor> storiesInteractorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<TimeProvider> timeProvider,
      Provider<OnboardingStatisticsManager> statisticsManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.screenNameProvider = screenNameProvider;
    this.storiesInteractorProvider = storiesInteractorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.timeProvider = timeProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public OnboardingViewModelFactory get() {
    // All six providers are resolved before construction. If one throws, no factory is built and
    // the providers after it are not queried.
    return newInstance(screenNameProvider.get(), storiesInteractorProvider.get(), imageLoaderProvider.get(), timeProvider.get(), statisticsManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static OnboardingViewModelFactory_Factory create(
      Provider<ItemScreenName> screenNameProvider,
      Provider<StoriesInteractor> storiesInteractorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<TimeProvider> timeProvider,
      Provider<OnboardingStatisticsManager> statisticsManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new OnboardingViewModelFactory_Factory(screenNameProvider, storiesInteractorProvider, imageLoaderProvider, timeProvider, statisticsManagerProvider, uiSchedulerProvider);
  }

  /**
   * Arguments go to the constructor in the same order as the fields; the ImageLoader and
   * OnboardingStatisticsManager types resolve from this package, since they have no import.
   */
  public static OnboardingViewModelFactory newInstance(ItemScreenName screenName,
      StoriesInteractor storiesInteractor, ImageLoader imageLoader, TimeProvider timeProvider,
      OnboardingStatisticsManager statisticsManager, Scheduler uiScheduler) {
    return new OnboardingViewModelFactory(screenName, storiesInteractor, imageLoader, timeProvider, statisticsManager, uiScheduler);
  }
}
