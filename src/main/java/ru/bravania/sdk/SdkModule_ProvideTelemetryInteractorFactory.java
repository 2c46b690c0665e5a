/*
 * Supplies a kotlin Lazy holding the telemetry interactor by passing the Android Application, the
 * SDK database and the SDK context to SdkModule.provideTelemetryInteractor. Each get() resolves
 * the three in that order and goes through the static helper. The helper can also be called
 * directly when the values are already at hand.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;

public final class SdkModule_ProvideTelemetryInteractorFactory implements Factory<Lazy<TelemetryInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideTelemetryInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<TelemetryInteractor> get() {
    // No result is cached, so every call resolves the application, database and context again and
    // calls the module again.
    return provideTelemetryInteractor(module, applicationProvider.get(), sdkDatabaseProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideTelemetryInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideTelemetryInteractorFactory(module, applicationProvider, sdkDatabaseProvider, sdkContextProvider);
  }

  public static Lazy<TelemetryInteractor> provideTelemetryInteractor(SdkModule instance, Application application, SdkDatabase sdkDatabase, SdkContext sdkContext) {
    // A null return from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetryInteractor(application, sdkDatabase, sdkContext));
  }
}
