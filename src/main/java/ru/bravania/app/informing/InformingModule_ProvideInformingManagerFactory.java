/*
 * Builds InformingManager for the dependency graph from an InformingStorage obtained through its
 * provider, and leaves the construction to InformingModule.provideInformingManager. The static
 * method lets callers build the manager without a factory instance, and get() also goes through it
 * after resolving the storage.
 */
package ru.bravania.app.informing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InformingModule_ProvideInformingManagerFactory implements Factory<InformingManager> {
  private final InformingModule module;

  private final Provider<InformingStorage> informingStorageProvider;

  private InformingModule_ProvideInformingManagerFactory(InformingModule module,
      Provider<InformingStorage> informingStorageProvider) {
    this.module = module;
    this.informingStorageProvider = informingStorageProvider;
  }

  @Override
  public InformingManager get() {
    return provideInformingManager(module, informingStorageProvider.get());
  }

  public static InformingModule_ProvideInformingManagerFactory create(InformingModule module,
      Provider<InformingStorage> informingStorageProvider) {
    return new InformingModule_ProvideInformingManagerFactory(module, informingStorageProvider);
  }

  public static InformingManager provideInformingManager(InformingModule instance,
      InformingStorage informingStorage) {
    // Rejects a null result from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideInformingManager(informingStorage));
  }
}
