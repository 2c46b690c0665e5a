/*
 * Assembles the confirmation object graph. Callers obtain a Builder, supply a
 * ConfirmationRepository and a Scheduler, and call build() to get a component whose
 * getInteractor() returns the interactor. The builder checks each value when it is set and again
 * in build(), then passes both, with a fresh ConfirmationSdkModule, to the implementation. The
 * implementation wraps them in providers and links them to the interactor factory. The interactor
 * is memoized, so every getInteractor() call on one component returns the same instance.
 */
package ru.bravania.sdk.confirmation;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;
import ru.bravania.sdk.confirmation.domain.ConfirmationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConfirmationSdkComponent {
  private DaggerConfirmationSdkComponent() {
  }

  public static ConfirmationSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ConfirmationSdkComponent.Builder {
    private ConfirmationRepository confirmationRepository;

    private Scheduler scheduler;

    @Override
    public Builder confirmationRepository(ConfirmationRepository confirmationRepository) {
      // Rejects null at once with NullPointerException, so a bad value fails at the setter call
      // rather than later in build().
      this.confirmationRepository = Preconditions.checkNotNull(confirmationRepository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public ConfirmationSdkComponent build() {
      // Throws IllegalStateException naming the type if a setter was never called, because both
      // values are required.
      Preconditions.checkBuilderRequirement(confirmationRepository, ConfirmationRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Each build() call yields a component with its own module and its own memoized interactor,
      // so two components never share an interactor.
      return new ConfirmationSdkComponentImpl(new ConfirmationSdkModule(), confirmationRepository, scheduler);
    }
  }

  private static final class ConfirmationSdkComponentImpl implements ConfirmationSdkComponent {
    private final ConfirmationSdkComponentImpl confirmationSdkComponentImpl = this;

    Provider<ConfirmationRepository> confirmationRepositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<ConfirmationInteractor> provideConfirmationInteractor$android_sdk_confirmationProvider;

    ConfirmationSdkComponentImpl(ConfirmationSdkModule confirmationSdkModuleParam,
        ConfirmationRepository confirmationRepositoryParam, Scheduler schedulerParam) {

      initialize(confirmationSdkModuleParam, confirmationRepositoryParam, schedulerParam);

    }

    private void initialize(final ConfirmationSdkModule confirmationSdkModuleParam,
        final ConfirmationRepository confirmationRepositoryParam,
        final Scheduler schedulerParam) {
      this.confirmationRepositoryProvider = InstanceFactory.create(confirmationRepositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck caches the first result of the factory using thread-safe double-checked
      // locking. This turns the factory, which builds a new interactor on every call, into one
      // interactor per component.
      this.provideConfirmationInteractor$android_sdk_confirmationProvider = DoubleCheck.provider(ConfirmationSdkModule_ProvideConfirmationInteractor$android_sdk_confirmationFactory.create(confirmationSdkModuleParam, confirmationRepositoryProvider, schedulerProvider));
    }

    @Override
    public ConfirmationInteractor getInteractor() {
      return provideConfirmationInteractor$android_sdk_confirmationProvider.get();
    }
  }
}
