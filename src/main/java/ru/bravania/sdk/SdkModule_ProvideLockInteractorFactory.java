/*
 * Gives Dagger a SecurityInteractor built by SdkModule.provideLockInteractor from a TimeProvider,
 * an SdkDatabase and an SdkContext. The three providers are resolved only when get runs, and a
 * null result from the module becomes an exception.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class SdkModule_ProvideLockInteractorFactory implements Factory<SecurityInteractor> {
  private final SdkModule module;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<SdkContext> sdkContextProvider;

  public SdkModule_ProvideLockInteractorFactory(SdkModule module,
      Provider<TimeProvider> timeProvider, Provider<SdkDatabase> sdkDatabaseProvider,
      Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public SecurityInteractor get() {
    // Every get call fetches all three dependencies and asks the module again, so no interactor is
    // cached here.
    return provideLockInteractor(module, timeProvider.get(), sdkDatabaseProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideLockInteractorFactory create(SdkModule module,
      Provider<TimeProvider> timeProvider, Provider<SdkDatabase> sdkDatabaseProvider,
      Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideLockInteractorFactory(module, timeProvider, sdkDatabaseProvider, sdkContextProvider);
  }

  public static SecurityInteractor provideLockInteractor(SdkModule instance, TimeProvider timeProvider, SdkDatabase sdkDatabase, SdkContext sdkContext) {
    // Static form for callers that already hold the arguments; it checks the result for null all
    // the same.
    return Preconditions.checkNotNullFromProvides(instance.provideLockInteractor(timeProvider, sdkDatabase, sdkContext));
  }
}
