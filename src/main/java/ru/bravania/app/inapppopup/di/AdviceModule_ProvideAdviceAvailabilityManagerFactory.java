/*
 * Builds an AdviceAvailabilityManager from six dependencies: the security interactor, demo
 * manager, advice storage, time source, popup show-status holder and a Scheduler. create()
 * captures the module and one Provider per dependency. get() resolves each provider and hands the
 * values to the static provideAdviceAvailabilityManager, which delegates to the module and rejects
 * a null result.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.inapppopup.InAppPopupShowStatusHolder;
import ru.bravania.app.inapppopup.advice.AdviceAvailabilityManager;
import ru.bravania.app.inapppopup.advice.AdviceStorage;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class AdviceModule_ProvideAdviceAvailabilityManagerFactory implements Factory<AdviceAvailabilityManager> {
  private final AdviceModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<AdviceStorage> adviceStorageProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<InAppPopupShowStatusHolder> inAppPopupShowStatusHolderProvider;

  /**
   * Passed on as the appScheduler argument; which Scheduler this is depends on the binding that
   * supplies it.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * Private, so create() is the only way to build one; the providers are stored as given and not
   * resolved until get().
   */
  private AdviceModule_ProvideAdviceAvailabilityManagerFactory(AdviceModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<DemoManager> demoManagerProvider, Provider<AdviceStorage> adviceStorageProvider,
      Provider<TimeProvider> timeProvider,
      Provider<InAppPopupShowStatusHolder> inAppPopupShowStatusHolderProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.securityInteractorProvider = securityInteractorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.adviceStorageProvider = adviceStorageProvider;
    this.timeProvider = timeProvider;
    this.inAppPopupShowStatusHolderProvider = inAppPopupShowStatusHolderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AdviceAvailabilityManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order,
    // security interactor first and scheduler last, before the module method runs. Nothing is
    // cached, so each call repeats all six lookups.
    return provideAdviceAvailabilityManager(module, securityInteractorProvider.get(), demoManagerProvider.get(), adviceStorageProvider.get(), timeProvider.get(), inAppPopupShowStatusHolderProvider.get(), schedulerProvider.get());
  }

  public static AdviceModule_ProvideAdviceAvailabilityManagerFactory create(AdviceModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<DemoManager> demoManagerProvider, Provider<AdviceStorage> adviceStorageProvider,
      Provider<TimeProvider> timeProvider,
      Provider<InAppPopupShowStatusHolder> inAppPopupShowStatusHolderProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AdviceModule_ProvideAdviceAvailabilityManagerFactory(module, securityInteractorProvider, demoManagerProvider, adviceStorageProvider, timeProvider, inAppPopupShowStatusHolderProvider, schedulerProvider);
  }

  /**
   * Usable without a factory when the caller already holds all six values; a null module instance
   * makes the call throw a NullPointerException.
   */
  public static AdviceAvailabilityManager provideAdviceAvailabilityManager(AdviceModule instance,
      SecurityInteractor securityInteractor, DemoManager demoManager,
      AdviceStorage adviceStorage, TimeProvider timeProvider,
      InAppPopupShowStatusHolder inAppPopupShowStatusHolder, Scheduler appScheduler) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceAvailabilityManager(securityInteractor, demoManager, adviceStorage, timeProvider, inAppPopupShowStatusHolder, appScheduler));
  }
}
