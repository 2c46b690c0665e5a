/*
 * Supplies a kotlin.Lazy wrapping a DiagnosticsInteractor, which SdkModule builds from the
 * Application and the SdkContext. get() resolves both providers, Application first, and delegates
 * to the static provideDiagnosticsInteractor, which calls the module and rejects a null result.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor;

public final class SdkModule_ProvideDiagnosticsInteractorFactory implements Factory<Lazy<DiagnosticsInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideDiagnosticsInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<DiagnosticsInteractor> get() {
    // No state beyond the providers is kept, so each repeated call reaches the module again and
    // may yield a different Lazy instance.
    return provideDiagnosticsInteractor(module, applicationProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideDiagnosticsInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideDiagnosticsInteractorFactory(module, applicationProvider, sdkContextProvider);
  }

  public static Lazy<DiagnosticsInteractor> provideDiagnosticsInteractor(SdkModule instance, Application application, SdkContext sdkContext) {
    // A null Lazy from the module causes a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDiagnosticsInteractor(application, sdkContext));
  }
}
