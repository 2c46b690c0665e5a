/*
 * Supplies a kotlin Lazy holding the security interactor, built by
 * SdkModule.provideSecurityInteractor from a time provider, the SDK database and the SDK context.
 * get() resolves those three in that order and forwards them through the static helper. The helper
 * can also be called directly with values already in hand.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class SdkModule_ProvideSecurityInteractorFactory implements Factory<Lazy<SecurityInteractor>> {
  private final SdkModule module;

  /**
   * Despite its name this field is a Dagger Provider, whose get() yields the TimeProvider handed
   * to the module.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideSecurityInteractorFactory(SdkModule module, Provider<TimeProvider> timeProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<SecurityInteractor> get() {
    return provideSecurityInteractor(module, timeProvider.get(), sdkDatabaseProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideSecurityInteractorFactory create(SdkModule module, Provider<TimeProvider> timeProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideSecurityInteractorFactory(module, timeProvider, sdkDatabaseProvider, sdkContextProvider);
  }

  public static Lazy<SecurityInteractor> provideSecurityInteractor(SdkModule instance, TimeProvider timeProvider, SdkDatabase sdkDatabase, SdkContext sdkContext) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so the
    // result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityInteractor(timeProvider, sdkDatabase, sdkContext));
  }
}
