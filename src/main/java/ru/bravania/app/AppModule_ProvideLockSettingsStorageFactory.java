/*
 * Returns a LockSettingsStorage by handing the Application to
 * AppModule.provideLockSettingsStorage. The private constructor leaves create as the only way to
 * build the factory, and the static method also serves callers that already hold the Application.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.biometric.LockSettingsStorage;

public final class AppModule_ProvideLockSettingsStorageFactory implements Factory<LockSettingsStorage> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideLockSettingsStorageFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LockSettingsStorage get() {
    return provideLockSettingsStorage(module, applicationProvider.get());
  }

  public static AppModule_ProvideLockSettingsStorageFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideLockSettingsStorageFactory(module, applicationProvider);
  }

  public static LockSettingsStorage provideLockSettingsStorage(AppModule instance,
      Application application) {
    // checkNotNullFromProvides turns a null module result into an exception, so callers can rely
    // on a non-null storage.
    return Preconditions.checkNotNullFromProvides(instance.provideLockSettingsStorage(application));
  }
}
