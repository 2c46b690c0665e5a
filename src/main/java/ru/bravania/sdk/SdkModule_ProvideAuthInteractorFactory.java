/*
 * Supplies a kotlin.Lazy wrapping an AuthInteractor, which SdkModule builds from the Application,
 * an AppDataProvider, a Lazy AuthRepository and an SdkContext. get() resolves those four providers
 * in order and passes them to the static provideAuthInteractor, which calls the module and rejects
 * a null result. The AuthRepository arrives as a Lazy, so resolving its provider here does not
 * read the repository itself.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.auth.data.AppDataProvider;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.auth.domain.AuthRepository;

public final class SdkModule_ProvideAuthInteractorFactory implements Factory<Lazy<AuthInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Despite its name this field is a Provider, and get() calls it to obtain the AppDataProvider
   * itself.
   */
  private final Provider<AppDataProvider> appDataProvider;

  private final Provider<Lazy<AuthRepository>> authRepositoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAuthInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<AppDataProvider> appDataProvider, Provider<Lazy<AuthRepository>> authRepositoryProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDataProvider = appDataProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<AuthInteractor> get() {
    return provideAuthInteractor(module, applicationProvider.get(), appDataProvider.get(), authRepositoryProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAuthInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<AppDataProvider> appDataProvider, Provider<Lazy<AuthRepository>> authRepositoryProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAuthInteractorFactory(module, applicationProvider, appDataProvider, authRepositoryProvider, sdkContextProvider);
  }

  public static Lazy<AuthInteractor> provideAuthInteractor(SdkModule instance, Application application, AppDataProvider appDataProvider, Lazy<AuthRepository> authRepository, SdkContext sdkContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInteractor(application, appDataProvider, authRepository, sdkContext));
  }
}
