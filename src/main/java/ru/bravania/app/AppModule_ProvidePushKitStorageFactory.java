/*
 * Supplies the PushKitProviderStorage that the module builds from the Application; the static
 * providePushKitStorage pairs the module call with a null check, so get() and direct callers share
 * it.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.pushkit.domain.storage.PushKitProviderStorage;

public final class AppModule_ProvidePushKitStorageFactory implements Factory<PushKitProviderStorage> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvidePushKitStorageFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushKitProviderStorage get() {
    // Each call fetches the Application anew and asks the module again; this class does no
    // caching.
    return providePushKitStorage(module, applicationProvider.get());
  }

  public static AppModule_ProvidePushKitStorageFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidePushKitStorageFactory(module, applicationProvider);
  }

  public static PushKitProviderStorage providePushKitStorage(AppModule instance,
      Application application) {
    // A null result raises an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePushKitStorage(application));
  }
}
