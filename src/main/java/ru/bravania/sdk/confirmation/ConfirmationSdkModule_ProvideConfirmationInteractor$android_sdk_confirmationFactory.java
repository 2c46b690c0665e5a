/*
 * Builds a ConfirmationInteractor on demand by pulling a ConfirmationRepository and a Scheduler
 * from their providers and handing them to the module's provide method. The component gets an
 * instance through the static create method, and the static provide method can also be called
 * directly with ready values. Each get() call asks both providers again and calls the module
 * again, so any caching has to come from whatever wraps this factory.
 */
package ru.bravania.sdk.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;
import ru.bravania.sdk.confirmation.domain.ConfirmationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmationSdkModule_ProvideConfirmationInteractor$android_sdk_confirmationFactory implements Factory<ConfirmationInteractor> {
  private final ConfirmationSdkModule module;

  private final Provider<ConfirmationRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private ConfirmationSdkModule_ProvideConfirmationInteractor$android_sdk_confirmationFactory(
      ConfirmationSdkModule module, Provider<ConfirmationRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConfirmationInteractor get() {
    return provideConfirmationInteractor$android_sdk_confirmation(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static ConfirmationSdkModule_ProvideConfirmationInteractor$android_sdk_confirmationFactory create(
      ConfirmationSdkModule module, Provider<ConfirmationRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ConfirmationSdkModule_ProvideConfirmationInteractor$android_sdk_confirmationFactory(module, repositoryProvider, schedulerProvider);
  }

  public static ConfirmationInteractor provideConfirmationInteractor$android_sdk_confirmation(
      ConfirmationSdkModule instance, ConfirmationRepository repository, Scheduler scheduler) {
    // A null result from the module method throws NullPointerException here, so a null interactor
    // never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmationInteractor$android_sdk_confirmation(repository, scheduler));
  }
}
