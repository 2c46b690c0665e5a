/*
 * Supplies WizardPresenter instances from two providers, one for the WizardInteractor and one for
 * the UI Scheduler, held for the factory's lifetime. get() asks both providers each time, while
 * newInstance takes values the caller already has.
 */
package ru.gardavex.wizard;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class WizardPresenter_Factory implements Factory<WizardPresenter> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public WizardPresenter_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public WizardPresenter get() {
    // Calls both providers on every get, so each call returns a new presenter built from whatever
    // the providers return at that moment.
    return new WizardPresenter(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static WizardPresenter_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new WizardPresenter_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /** Proxies {@link WizardPresenter#WizardPresenter(WizardInteractor, Scheduler)}. */
  public static WizardPresenter newInstance(
      WizardInteractor wizardInteractor, Scheduler uiScheduler) {
    // Skips the providers entirely, so the caller is responsible for supplying both values.
    return new WizardPresenter(wizardInteractor, uiScheduler);
  }
}
