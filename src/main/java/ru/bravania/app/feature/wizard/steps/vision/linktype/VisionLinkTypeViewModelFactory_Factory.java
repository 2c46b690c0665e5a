/*
 * Supplies VisionLinkTypeViewModelFactory objects through Dagger's Factory interface. Four
 * providers are stored by create: the wizard interactor, the user interactor, the wizard navigator
 * and the UI scheduler. On each get call, one value is taken from every provider in that order and
 * handed to newInstance, which forwards them to the constructor.
 */
package ru.bravania.app.feature.wizard.steps.vision.linktype;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator;
import ru.bravania.sdk.user.domain.UserInteractor;
import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class VisionLinkTypeViewModelFactory_Factory
    implements Factory<VisionLinkTypeViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WizardFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private VisionLinkTypeViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WizardFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Calls all four providers on every invocation, with no caching here, so any sharing of
   * instances comes from how the providers themselves are bound.
   */
  @Override public VisionLinkTypeViewModelFactory get() {
    return newInstance(wizardInteractorProvider.get(), userInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Only stores the providers; none is queried until get runs, so dependencies are resolved lazily
   * at that point.
   */
  public static VisionLinkTypeViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WizardFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VisionLinkTypeViewModelFactory_Factory(wizardInteractorProvider, userInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Static path that bypasses the providers; the parameter order (wizard interactor, user
   * interactor, navigator, scheduler) must match the constructor, since the two interactor types
   * are passed positionally.
   */
  public static VisionLinkTypeViewModelFactory newInstance(
      WizardInteractor wizardInteractor, UserInteractor userInteractor,
      WizardFeatureNavigator navigator, Scheduler uiScheduler) {
    return new VisionLinkTypeViewModelFactory(wizardInteractor, userInteractor, navigator, uiScheduler);
  }
}
