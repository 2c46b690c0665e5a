/*
 * Supplies a kotlin.Lazy wrapping an AuthRepository, which SdkModule assembles from seven
 * dependencies: the SlidComponent and SlnetComponent, a ConfirmationSessionEmitter, a
 * ConfirmationStateLooperWrapper, an AppDataProvider, an AuthDao and the SdkContext. create()
 * stores the module and one provider per dependency. Each get() resolves all seven and delegates
 * to the static provideAuthRepository, which calls the module and rejects a null result. The
 * AppDataProvider, AuthDao and ConfirmationStateLooperWrapper it takes are types yielded by other
 * factories in this package, so those must be resolvable before this one can answer.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.auth.data.AppDataProvider;
import ru.bravania.sdk.auth.data.db.AuthDao;
import ru.bravania.sdk.auth.domain.AuthRepository;
import ru.bravania.sdk.confirmation.data.ConfirmationSessionEmitter;
import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapper;

public final class SdkModule_ProvideAuthRepositoryFactory implements Factory<Lazy<AuthRepository>> {
  private final SdkModule module;

  private final Provider<SlidComponent> slidProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<ConfirmationSessionEmitter> confirmationSessionEmitterProvider;

  private final Provider<ConfirmationStateLooperWrapper> confirmationStateLooperProvider;

  private final Provider<AppDataProvider> appDataProvider;

  private final Provider<AuthDao> authDaoProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAuthRepositoryFactory(SdkModule module, Provider<SlidComponent> slidProvider, Provider<SlnetComponent> slnetProvider, Provider<ConfirmationSessionEmitter> confirmationSessionEmitterProvider, Provider<ConfirmationStateLooperWrapper> confirmationStateLooperProvider, Provider<AppDataProvider> appDataProvider, Provider<AuthDao> authDaoProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slidProvider = slidProvider;
    this.slnetProvider = slnetProvider;
    this.confirmationSessionEmitterProvider = confirmationSessionEmitterProvider;
    this.confirmationStateLooperProvider = confirmationStateLooperProvider;
    this.appDataProvider = appDataProvider;
    this.authDaoProvider = authDaoProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<AuthRepository> get() {
    // All seven providers are resolved eagerly on each call, in parameter order, even though the
    // repository is returned inside a Lazy. A provider that throws stops the remaining ones from
    // being resolved and the module from being called.
    return provideAuthRepository(module, slidProvider.get(), slnetProvider.get(), confirmationSessionEmitterProvider.get(), confirmationStateLooperProvider.get(), appDataProvider.get(), authDaoProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAuthRepositoryFactory create(SdkModule module, Provider<SlidComponent> slidProvider, Provider<SlnetComponent> slnetProvider, Provider<ConfirmationSessionEmitter> confirmationSessionEmitterProvider, Provider<ConfirmationStateLooperWrapper> confirmationStateLooperProvider, Provider<AppDataProvider> appDataProvider, Provider<AuthDao> authDaoProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAuthRepositoryFactory(module, slidProvider, slnetProvider, confirmationSessionEmitterProvider, confirmationStateLooperProvider, appDataProvider, authDaoProvider, sdkContextProvider);
  }

  public static Lazy<AuthRepository> provideAuthRepository(SdkModule instance, SlidComponent slid, SlnetComponent slnet, ConfirmationSessionEmitter confirmationSessionEmitter, ConfirmationStateLooperWrapper confirmationStateLooper, AppDataProvider appDataProvider, AuthDao authDao, SdkContext sdkContext) {
    // After the null check the module's Lazy is passed through unread, so this factory never
    // constructs the repository value itself.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(slid, slnet, confirmationSessionEmitter, confirmationStateLooper, appDataProvider, authDao, sdkContext));
  }
}
