/*
 * Supplies a Lazy<ConfirmationInteractor> made by SdkModule.provideConfirmationInteractor from a
 * Lazy<ConfirmationRepository> and an SdkContext. On every call, get fetches both inputs from
 * their providers. The static helper passes them with the module and refuses a null wrapper.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;
import ru.bravania.sdk.confirmation.domain.ConfirmationRepository;

public final class SdkModule_ProvideConfirmationInteractorFactory implements Factory<Lazy<ConfirmationInteractor>> {
  private final SdkModule module;

  /**
   * Holds a provider of a Lazy handle, so the repository can stay unbuilt while this factory runs;
   * the code here never reads its value.
   */
  private final Provider<Lazy<ConfirmationRepository>> confirmationRepositoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideConfirmationInteractorFactory(SdkModule module,
      Provider<Lazy<ConfirmationRepository>> confirmationRepositoryProvider,
      Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.confirmationRepositoryProvider = confirmationRepositoryProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<ConfirmationInteractor> get() {
    // The repository handle is fetched before the context, and results are not cached between
    // calls.
    return provideConfirmationInteractor(module, confirmationRepositoryProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideConfirmationInteractorFactory create(SdkModule module,
      Provider<Lazy<ConfirmationRepository>> confirmationRepositoryProvider,
      Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideConfirmationInteractorFactory(module, confirmationRepositoryProvider, sdkContextProvider);
  }

  public static Lazy<ConfirmationInteractor> provideConfirmationInteractor(SdkModule instance,
      Lazy<ConfirmationRepository> confirmationRepository, SdkContext sdkContext) {
    // The null check covers the outer Lazy only.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmationInteractor(confirmationRepository, sdkContext));
  }
}
