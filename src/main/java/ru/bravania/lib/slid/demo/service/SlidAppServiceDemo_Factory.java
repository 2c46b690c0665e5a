/*
 * Dagger Factory for SlidAppServiceDemo, whose only dependency is a SlidDataHolder.
 */
package ru.bravania.lib.slid.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.data.SlidDataHolder;

public final class SlidAppServiceDemo_Factory implements Factory<SlidAppServiceDemo> {
  private final Provider<SlidDataHolder> dataHolderProvider;

  private SlidAppServiceDemo_Factory(Provider<SlidDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlidAppServiceDemo get() {
    // Asks the Provider on every call and builds a new service; whether the holder is shared
    // depends on that Provider's scope.
    return newInstance(dataHolderProvider.get());
  }

  public static SlidAppServiceDemo_Factory create(Provider<SlidDataHolder> dataHolderProvider) {
    return new SlidAppServiceDemo_Factory(dataHolderProvider);
  }

  public static SlidAppServiceDemo newInstance(SlidDataHolder dataHolder) {
    return new SlidAppServiceDemo(dataHolder);
  }
}
