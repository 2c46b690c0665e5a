/*
 * Builds AdviceViewModelFactory objects from two providers, the advice availability manager and
 * the advice action selector. The create method stores the providers, get resolves both on each
 * call, and newInstance constructs the factory from ready values.
 */
package ru.bravania.app.inapppopup.advice;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdviceViewModelFactory_Factory implements Factory<AdviceViewModelFactory> {
  private final Provider<AdviceAvailabilityManager> availabilityManagerProvider;

  private final Provider<AdviceActionSelector> adviceActionSelectorProvider;

  private AdviceViewModelFactory_Factory(
      Provider<AdviceAvailabilityManager> availabilityManagerProvider,
      Provider<AdviceActionSelector> adviceActionSelectorProvider) {
    this.availabilityManagerProvider = availabilityManagerProvider;
    this.adviceActionSelectorProvider = adviceActionSelectorProvider;
  }

  @Override
  public AdviceViewModelFactory get() {
    // Both providers are queried again on every call, so each call returns a new factory without
    // any caching here.
    return newInstance(availabilityManagerProvider.get(), adviceActionSelectorProvider.get());
  }

  public static AdviceViewModelFactory_Factory create(
      Provider<AdviceAvailabilityManager> availabilityManagerProvider,
      Provider<AdviceActionSelector> adviceActionSelectorProvider) {
    return new AdviceViewModelFactory_Factory(availabilityManagerProvider, adviceActionSelectorProvider);
  }

  public static AdviceViewModelFactory newInstance(
      AdviceAvailabilityManager availabilityManager, AdviceActionSelector adviceActionSelector) {
    return new AdviceViewModelFactory(availabilityManager, adviceActionSelector);
  }
}
