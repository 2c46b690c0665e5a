/*
 * Supplies an AppUpdateStorage by passing the Application to the module's provideAppUpdateStorage
 * and refusing a null result.
 */
package ru.bravania.app.inapppopup.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.appupdate.AppUpdateStorage;

public final class AppUpdateModule_ProvideAppUpdateStorageFactory implements Factory<AppUpdateStorage> {
  private final AppUpdateModule module;

  private final Provider<Application> applicationProvider;

  private AppUpdateModule_ProvideAppUpdateStorageFactory(AppUpdateModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppUpdateStorage get() {
    // Nothing is memoized: every call resolves the Application and asks the module again.
    return provideAppUpdateStorage(module, applicationProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdateStorageFactory create(AppUpdateModule module,
      Provider<Application> applicationProvider) {
    return new AppUpdateModule_ProvideAppUpdateStorageFactory(module, applicationProvider);
  }

  /**
   * Static path for callers that already have the Application. A null from the module surfaces
   * here as a NullPointerException, and a null module instance fails the same way on the method
   * call.
   */
  public static AppUpdateStorage provideAppUpdateStorage(AppUpdateModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateStorage(application));
  }
}
