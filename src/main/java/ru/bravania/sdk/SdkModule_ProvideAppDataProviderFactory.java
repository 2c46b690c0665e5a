/*
 * Supplies an AppDataProvider by resolving an AndroidIdProvider and an SdkContext from their
 * providers and handing both to SdkModule.provideAppDataProvider. Each get() fetches the two
 * dependencies again and delegates to the static provideAppDataProvider, which rejects a null
 * module result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.android.unique.AndroidIdProvider;
import ru.bravania.sdk.auth.data.AppDataProvider;

public final class SdkModule_ProvideAppDataProviderFactory implements Factory<AppDataProvider> {
  private final SdkModule module;

  private final Provider<AndroidIdProvider> androidIdProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAppDataProviderFactory(SdkModule module, Provider<AndroidIdProvider> androidIdProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.androidIdProvider = androidIdProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public AppDataProvider get() {
    // Java evaluates arguments left to right, so the AndroidIdProvider is resolved before the
    // SdkContext. If either provider throws, the module method is never called.
    return provideAppDataProvider(module, androidIdProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAppDataProviderFactory create(SdkModule module, Provider<AndroidIdProvider> androidIdProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAppDataProviderFactory(module, androidIdProvider, sdkContextProvider);
  }

  public static AppDataProvider provideAppDataProvider(SdkModule instance, AndroidIdProvider androidId, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDataProvider(androidId, sdkContext));
  }
}
