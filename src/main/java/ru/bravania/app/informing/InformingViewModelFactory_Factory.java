/*
 * Builds InformingViewModelFactory objects by calling its constructor with an InformingType, an
 * InformingManager and a UI Scheduler. get resolves all three providers on every call and routes
 * them through newInstance, so each call yields a new InformingViewModelFactory.
 */
package ru.bravania.app.informing;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class InformingViewModelFactory_Factory implements Factory<InformingViewModelFactory> {
  /**
   * Source of the InformingType handed to each new InformingViewModelFactory.
   */
  private final Provider<InformingType> typeProvider;

  private final Provider<InformingManager> informingManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private InformingViewModelFactory_Factory(Provider<InformingType> typeProvider,
      Provider<InformingManager> informingManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.typeProvider = typeProvider;
    this.informingManagerProvider = informingManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public InformingViewModelFactory get() {
    // Providers are read left to right: type, then manager, then scheduler.
    return newInstance(typeProvider.get(), informingManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static InformingViewModelFactory_Factory create(Provider<InformingType> typeProvider,
      Provider<InformingManager> informingManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new InformingViewModelFactory_Factory(typeProvider, informingManagerProvider, uiSchedulerProvider);
  }

  /**
   * Calls the constructor directly with the given values and adds no null check, unlike the
   * module-backed providers.
   */
  public static InformingViewModelFactory newInstance(InformingType type,
      InformingManager informingManager, Scheduler uiScheduler) {
    return new InformingViewModelFactory(type, informingManager, uiScheduler);
  }
}
