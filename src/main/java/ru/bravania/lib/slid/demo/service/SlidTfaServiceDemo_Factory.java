/*
 * Dagger Factory for SlidTfaServiceDemo, whose only dependency is a SlidDataHolder.
 */
package ru.bravania.lib.slid.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.data.SlidDataHolder;

public final class SlidTfaServiceDemo_Factory implements Factory<SlidTfaServiceDemo> {
  private final Provider<SlidDataHolder> dataHolderProvider;

  private SlidTfaServiceDemo_Factory(Provider<SlidDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlidTfaServiceDemo get() {
    // Builds a new service on every call; whether the holder is shared with the other demo
    // services depends on the Provider's scope.
    return newInstance(dataHolderProvider.get());
  }

  public static SlidTfaServiceDemo_Factory create(Provider<SlidDataHolder> dataHolderProvider) {
    return new SlidTfaServiceDemo_Factory(dataHolderProvider);
  }

  public static SlidTfaServiceDemo newInstance(SlidDataHolder dataHolder) {
    return new SlidTfaServiceDemo(dataHolder);
  }
}
