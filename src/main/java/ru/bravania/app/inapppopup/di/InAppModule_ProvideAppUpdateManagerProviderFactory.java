/*
 * Supplies an AppUpdateManagerProvider from the Application through the module's
 * provideAppUpdateManagerProvider. Two other factories in this package, for the start manager and
 * the ApplicationUpdateManager, take this type as their input.
 */
package ru.bravania.app.inapppopup.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.appupdate.AppUpdateManagerProvider;

public final class InAppModule_ProvideAppUpdateManagerProviderFactory implements Factory<AppUpdateManagerProvider> {
  private final InAppModule module;

  private final Provider<Application> applicationProvider;

  private InAppModule_ProvideAppUpdateManagerProviderFactory(InAppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppUpdateManagerProvider get() {
    // Each get() resolves the Application and calls the module anew; this class keeps no instance.
    return provideAppUpdateManagerProvider(module, applicationProvider.get());
  }

  public static InAppModule_ProvideAppUpdateManagerProviderFactory create(InAppModule module,
      Provider<Application> applicationProvider) {
    return new InAppModule_ProvideAppUpdateManagerProviderFactory(module, applicationProvider);
  }

  /**
   * Static route for callers that already have the Application; a null result throws a
   * NullPointerException.
   */
  public static AppUpdateManagerProvider provideAppUpdateManagerProvider(InAppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManagerProvider(application));
  }
}
