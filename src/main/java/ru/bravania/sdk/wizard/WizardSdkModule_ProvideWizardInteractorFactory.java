/*
 * Builds the WizardInteractor, the top of the graph, from five inputs: user interactor, wizard
 * repository, router, wizard SMS manager and scheduler. get() resolves each input through its
 * provider and passes them to WizardSdkModule.provideWizardInteractor; the static
 * provideWizardInteractor can also be called directly with ready objects. The factory holds no
 * instance itself, so repeated get() calls create a new interactor each time unless it is wrapped,
 * as the component wraps it in DoubleCheck.
 */
package ru.bravania.sdk.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.wizard.domain.WizardSmsManager;
import ru.bravania.sdk.wizard.domain.UserInteractor;
import ru.bravania.sdk.wizard.domain.WizardInteractor;
import ru.bravania.sdk.wizard.domain.WizardRepository;
import ru.bravania.sdk.wizard.domain.model.WizardRouter;

public final class WizardSdkModule_ProvideWizardInteractorFactory implements Factory<WizardInteractor> {
  private final WizardSdkModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<WizardRouter> routerProvider;

  private final Provider<WizardSmsManager> smsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The constructor is private, so create() is the way to obtain this factory; it stores the
   * providers without checking them.
   */
  private WizardSdkModule_ProvideWizardInteractorFactory(WizardSdkModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WizardRepository> wizardRepositoryProvider, Provider<WizardRouter> routerProvider,
      Provider<WizardSmsManager> smsManagerProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.routerProvider = routerProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WizardInteractor get() {
    // Arguments are evaluated left to right, so the user interactor is resolved first and the
    // scheduler last; a provider that throws stops construction before the module method runs.
    return provideWizardInteractor(module, userInteractorProvider.get(), wizardRepositoryProvider.get(), routerProvider.get(), smsManagerProvider.get(), schedulerProvider.get());
  }

  public static WizardSdkModule_ProvideWizardInteractorFactory create(WizardSdkModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WizardRepository> wizardRepositoryProvider, Provider<WizardRouter> routerProvider,
      Provider<WizardSmsManager> smsManagerProvider, Provider<Scheduler> schedulerProvider) {
    return new WizardSdkModule_ProvideWizardInteractorFactory(module, userInteractorProvider, wizardRepositoryProvider, routerProvider, smsManagerProvider, schedulerProvider);
  }

  public static WizardInteractor provideWizardInteractor(WizardSdkModule module,
      UserInteractor userInteractor, WizardRepository wizardRepository, WizardRouter router,
      WizardSmsManager smsManager, Scheduler scheduler) {
    // A null from the module method becomes a NullPointerException here rather than a null result.
    return Preconditions.checkNotNullFromProvides(module.provideWizardInteractor(userInteractor, wizardRepository, router, smsManager, scheduler));
  }
}
