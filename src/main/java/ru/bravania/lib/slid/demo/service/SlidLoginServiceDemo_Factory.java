/*
 * Dagger Factory for SlidLoginServiceDemo, built from one SlidDataHolder.
 */
package ru.bravania.lib.slid.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.data.SlidDataHolder;

public final class SlidLoginServiceDemo_Factory implements Factory<SlidLoginServiceDemo> {
  private final Provider<SlidDataHolder> dataHolderProvider;

  private SlidLoginServiceDemo_Factory(Provider<SlidDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlidLoginServiceDemo get() {
    // A new service on every call; it works on the same holder as the other demo services only if
    // the Provider hands out one shared holder.
    return newInstance(dataHolderProvider.get());
  }

  public static SlidLoginServiceDemo_Factory create(Provider<SlidDataHolder> dataHolderProvider) {
    return new SlidLoginServiceDemo_Factory(dataHolderProvider);
  }

  public static SlidLoginServiceDemo newInstance(SlidDataHolder dataHolder) {
    return new SlidLoginServiceDemo(dataHolder);
  }
}
