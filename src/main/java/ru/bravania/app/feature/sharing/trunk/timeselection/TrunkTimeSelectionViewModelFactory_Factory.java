/*
 * Supplies TrunkTimeSelectionViewModelFactory objects for Dagger: get reads the expiration time
 * and TrunkInteractor providers and hands both values to newInstance, which calls the constructor.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.sdk.trunk.domain.TrunkInteractor;

public final class TrunkTimeSelectionViewModelFactory_Factory implements Factory<TrunkTimeSelectionViewModelFactory> {
  private final Provider<Long> expirationTimeProvider;

  private final Provider<TrunkInteractor> trunkInteractorProvider;

  /**
   * Private, so instances come only from create.
   */
  private TrunkTimeSelectionViewModelFactory_Factory(Provider<Long> expirationTimeProvider,
      Provider<TrunkInteractor> trunkInteractorProvider) {
    this.expirationTimeProvider = expirationTimeProvider;
    this.trunkInteractorProvider = trunkInteractorProvider;
  }

  @Override
  public TrunkTimeSelectionViewModelFactory get() {
    // Both providers are read again on every call; the Long is unboxed into newInstance's long
    // parameter, so a null expiration time throws NullPointerException here.
    return newInstance(expirationTimeProvider.get(), trunkInteractorProvider.get());
  }

  public static TrunkTimeSelectionViewModelFactory_Factory create(
      Provider<Long> expirationTimeProvider, Provider<TrunkInteractor> trunkInteractorProvider) {
    return new TrunkTimeSelectionViewModelFactory_Factory(expirationTimeProvider, trunkInteractorProvider);
  }

  public static TrunkTimeSelectionViewModelFactory newInstance(long expirationTime,
      TrunkInteractor trunkInteractor) {
    return new TrunkTimeSelectionViewModelFactory(expirationTime, trunkInteractor);
  }
}
