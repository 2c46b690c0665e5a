/*
 * Produces the InformingStorage from the Application by calling
 * InformingModule.provideInformingStorage. InformingStorage is also the type that the manager and
 * selector factories in this package ask their providers for.
 */
package ru.bravania.app.informing;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InformingModule_ProvideInformingStorageFactory implements Factory<InformingStorage> {
  private final InformingModule module;

  private final Provider<Application> applicationProvider;

  private InformingModule_ProvideInformingStorageFactory(InformingModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InformingStorage get() {
    // The Application is taken from its provider on every call, and the module is asked again each
    // time.
    return provideInformingStorage(module, applicationProvider.get());
  }

  public static InformingModule_ProvideInformingStorageFactory create(InformingModule module,
      Provider<Application> applicationProvider) {
    return new InformingModule_ProvideInformingStorageFactory(module, applicationProvider);
  }

  public static InformingStorage provideInformingStorage(InformingModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideInformingStorage(application));
  }
}
