/*
 * Dagger Factory for SlidRestoreServiceDemo, built from one SlidDataHolder.
 */
package ru.bravania.lib.slid.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.data.SlidDataHolder;

public final class SlidRestoreServiceDemo_Factory implements Factory<SlidRestoreServiceDemo> {
  private final Provider<SlidDataHolder> dataHolderProvider;

  private SlidRestoreServiceDemo_Factory(Provider<SlidDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlidRestoreServiceDemo get() {
    // Each get() asks the Provider again and calls the constructor, so two calls give two
    // services; they share a holder only if the Provider returns the same one.
    return newInstance(dataHolderProvider.get());
  }

  public static SlidRestoreServiceDemo_Factory create(Provider<SlidDataHolder> dataHolderProvider) {
    return new SlidRestoreServiceDemo_Factory(dataHolderProvider);
  }

  public static SlidRestoreServiceDemo newInstance(SlidDataHolder dataHolder) {
    return new SlidRestoreServiceDemo(dataHolder);
  }
}
