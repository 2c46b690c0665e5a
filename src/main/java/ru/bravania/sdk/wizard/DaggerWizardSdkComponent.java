/*
 * Assembles the wizard object graph from four caller-supplied dependencies and exposes a single
 * WizardInteractor. The Builder collects storage, user repository, SMS manager and scheduler,
 * rejecting nulls as each one is set and failing build() if any is missing. build() then passes
 * them, with a fresh WizardSdkModule, to the component implementation. initialize wraps the
 * supplied instances in providers and wraps each module factory in DoubleCheck, so each provided
 * object is created at most once per component, on first demand. Calling getWizardInteractor
 * builds the whole chain: the user interactor, repository, router and wizard SMS manager come
 * first, then the interactor itself.
 */
package ru.bravania.sdk.wizard;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.wizard.domain.WizardSmsManager;
import ru.bravania.sdk.common.sms.SmsManager;
import ru.bravania.sdk.wizard.data.WizardStorage;
import ru.bravania.sdk.wizard.domain.UserInteractor;
import ru.bravania.sdk.wizard.domain.UserRepository;
import ru.bravania.sdk.wizard.domain.WizardInteractor;
import ru.bravania.sdk.wizard.domain.WizardRepository;
import ru.bravania.sdk.wizard.domain.model.WizardRouter;

/**
 * The private constructor keeps this class from being instantiated; components are obtained
 * through builder().
 */
public final class DaggerWizardSdkComponent {
  private DaggerWizardSdkComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so separate builds give separate components with their
   * own cached instances.
   */
  public static WizardSdkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider per binding; initialize fills them in and nothing reassigns them
   * afterwards.
   */
  private static final class WizardSdkComponentImpl implements WizardSdkComponent {
    private final WizardSdkComponentImpl wizardSdkComponentImpl = this;

    Provider<UserRepository> userRepositoryProvider;

    Provider<UserInteractor> provideUserInteractorProvider;

    Provider<WizardStorage> wizardStorageProvider;

    Provider<WizardRepository> provideWizardRepositoryProvider;

    Provider<WizardRouter> provideWizardRouterProvider;

    Provider<SmsManager> smsManagerProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<WizardSmsManager> provideWizardSmsManagerProvider;

    Provider<WizardInteractor> provideWizardInteractorProvider;

    WizardSdkComponentImpl(WizardSdkModule wizardSdkModuleParam,
        WizardStorage wizardStorageParam, UserRepository userRepositoryParam,
        SmsManager smsManagerParam, Scheduler schedulerParam) {

      initialize(wizardSdkModuleParam, wizardStorageParam, userRepositoryParam, smsManagerParam, schedulerParam);

    }

    /**
     * Order matters: each provider must be assigned before it is passed to a later factory,
     * because the factories capture the provider reference when created, so moving the interactor
     * line up would hand it null providers. The user repository and storage providers are assigned
     * inline inside the factory calls. Nothing is built here; objects are created lazily on get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WizardSdkModule wizardSdkModuleParam,
        final WizardStorage wizardStorageParam, final UserRepository userRepositoryParam,
        final SmsManager smsManagerParam, final Scheduler schedulerParam) {
      this.provideUserInteractorProvider = DoubleCheck.provider(WizardSdkModule_ProvideUserInteractorFactory.create(wizardSdkModuleParam, userRepositoryProvider = InstanceFactory.create(userRepositoryParam)));
      this.provideWizardRepositoryProvider = DoubleCheck.provider(WizardSdkModule_ProvideWizardRepositoryFactory.create(wizardSdkModuleParam, wizardStorageProvider = InstanceFactory.create(wizardStorageParam)));
      this.provideWizardRouterProvider = DoubleCheck.provider(WizardSdkModule_ProvideWizardRouterFactory.create(wizardSdkModuleParam));
      // Plain instance providers are not wrapped in DoubleCheck because they already return the
      // same supplied object each time.
      this.smsManagerProvider = InstanceFactory.create(smsManagerParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // The scheduler provider is shared by the SMS manager and the interactor, so both receive
      // the exact Scheduler given to the builder.
      this.provideWizardSmsManagerProvider = DoubleCheck.provider(WizardSdkModule_ProvideWizardSmsManagerFactory.create(wizardSdkModuleParam, smsManagerProvider, schedulerProvider));
      this.provideWizardInteractorProvider = DoubleCheck.provider(WizardSdkModule_ProvideWizardInteractorFactory.create(wizardSdkModuleParam, provideUserInteractorProvider, provideWizardRepositoryProvider, provideWizardRouterProvider, provideWizardSmsManagerProvider, schedulerProvider));
    }

    @Override
    public WizardInteractor getWizardInteractor() {
      // The first call builds and caches the interactor through DoubleCheck; later calls return
      // that same instance.
      return provideWizardInteractorProvider.get();
    }
  }

  /**
   * Fields stay null until their setter is called; a setter called twice keeps the last value.
   */
  private static final class Builder implements WizardSdkComponent.Builder {
    private Scheduler scheduler;

    private WizardStorage wizardStorage;

    private SmsManager smsManager;

    private UserRepository userRepository;

    private Builder() {
    }

    @Override
    public Builder wizardStorage(WizardStorage wizardStorage) {
      // checkNotNull throws NullPointerException at once, so a null is reported at the setter
      // rather than at build().
      this.wizardStorage = Preconditions.checkNotNull(wizardStorage);
      return this;
    }

    @Override
    public Builder userRepository(UserRepository userRepository) {
      this.userRepository = Preconditions.checkNotNull(userRepository);
      return this;
    }

    @Override
    public Builder smsManager(SmsManager smsManager) {
      this.smsManager = Preconditions.checkNotNull(smsManager);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public WizardSdkComponent build() {
      // A missing dependency throws IllegalStateException naming its type; the checks run in this
      // order, so only the first missing one is reported.
      Preconditions.checkBuilderRequirement(wizardStorage, WizardStorage.class);
      Preconditions.checkBuilderRequirement(userRepository, UserRepository.class);
      Preconditions.checkBuilderRequirement(smsManager, SmsManager.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // A new WizardSdkModule is made for every build, so each component gets its own module
      // instance.
      return new WizardSdkComponentImpl(new WizardSdkModule(), wizardStorage, userRepository, smsManager, scheduler);
    }
  }
}
