/*
 * Supplies an AuthRepository built by AuthSdkModule from a SlidClient, a SlnetClient, an
 * AppDataProvider, an AuthDao and a Scheduler. Each provider is stored at construction and
 * resolved only inside get. The static helper lets callers with ready values skip the providers,
 * and both paths reject a null repository.
 */
package ru.bravania.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.lib.slid.SlidClient;
import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.sdk.auth.data.AppDataProvider;
import ru.bravania.sdk.auth.data.db.AuthDao;
import ru.bravania.sdk.auth.domain.AuthRepository;

public final class AuthSdkModule_ProvideAuthRepository$sdkAuth_releaseFactory implements Factory<AuthRepository> {
  private final AuthSdkModule module;

  private final Provider<SlidClient> slidClientProvider;

  private final Provider<SlnetClient> slnetClientProvider;

  /**
   * The name carries no Provider suffix, but the field is a Provider that yields an
   * AppDataProvider.
   */
  private final Provider<AppDataProvider> appDataProvider;

  /**
   * The DAO behind this provider is itself made from AuthDatabase by its own factory.
   */
  private final Provider<AuthDao> authDaoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AuthSdkModule_ProvideAuthRepository$sdkAuth_releaseFactory(AuthSdkModule module,
      Provider<SlidClient> slidClientProvider, Provider<SlnetClient> slnetClientProvider,
      Provider<AppDataProvider> appDataProvider, Provider<AuthDao> authDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.slidClientProvider = slidClientProvider;
    this.slnetClientProvider = slnetClientProvider;
    this.appDataProvider = appDataProvider;
    this.authDaoProvider = authDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthRepository get() {
    // All five providers are resolved on each call, in the module method's parameter order.
    // Because SlidClient and SlnetClient are distinct types, a swap here would fail to compile
    // rather than pass the wrong client.
    return provideAuthRepository$sdkAuth_release(module, slidClientProvider.get(), slnetClientProvider.get(), appDataProvider.get(), authDaoProvider.get(), schedulerProvider.get());
  }

  public static AuthSdkModule_ProvideAuthRepository$sdkAuth_releaseFactory create(
      AuthSdkModule module, Provider<SlidClient> slidClientProvider,
      Provider<SlnetClient> slnetClientProvider, Provider<AppDataProvider> appDataProvider,
      Provider<AuthDao> authDaoProvider, Provider<Scheduler> schedulerProvider) {
    // Only wraps the providers; creating the factory triggers no dependency lookups.
    return new AuthSdkModule_ProvideAuthRepository$sdkAuth_releaseFactory(module, slidClientProvider, slnetClientProvider, appDataProvider, authDaoProvider, schedulerProvider);
  }

  public static AuthRepository provideAuthRepository$sdkAuth_release(AuthSdkModule instance,
      SlidClient slidClient, SlnetClient slnetClient, AppDataProvider appDataProvider,
      AuthDao authDao, Scheduler scheduler) {
    // A null repository from the module raises an exception here instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository$sdkAuth_release(slidClient, slnetClient, appDataProvider, authDao, scheduler));
  }
}
