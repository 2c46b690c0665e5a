/*
 * Dagger Factory that builds an EngineStartMinutesViewModelFactory from one
 * EngineStartMinutesStorage. Every get() resolves the storage from its provider and creates a new
 * factory object.
 */
package ru.bravania.app.feature.device.commands;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EngineStartMinutesViewModelFactory_Factory implements Factory<EngineStartMinutesViewModelFactory> {
  private final Provider<EngineStartMinutesStorage> engineStartMinutesStorageProvider;

  private EngineStartMinutesViewModelFactory_Factory(
      Provider<EngineStartMinutesStorage> engineStartMinutesStorageProvider) {
    this.engineStartMinutesStorageProvider = engineStartMinutesStorageProvider;
  }

  @Override
  public EngineStartMinutesViewModelFactory get() {
    // Nothing is cached here, so two get() calls give two distinct factory objects.
    return newInstance(engineStartMinutesStorageProvider.get());
  }

  public static EngineStartMinutesViewModelFactory_Factory create(
      Provider<EngineStartMinutesStorage> engineStartMinutesStorageProvider) {
    return new EngineStartMinutesViewModelFactory_Factory(engineStartMinutesStorageProvider);
  }

  public static EngineStartMinutesViewModelFactory newInstance(
      EngineStartMinutesStorage engineStartMinutesStorage) {
    // Direct construction for callers that already hold a storage, bypassing the provider.
    return new EngineStartMinutesViewModelFactory(engineStartMinutesStorage);
  }
}
