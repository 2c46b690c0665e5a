/*
 * Dagger Factory for SlidContactServiceDemo, built from one SlidDataHolder.
 */
package ru.bravania.lib.slid.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.data.SlidDataHolder;

public final class SlidContactServiceDemo_Factory implements Factory<SlidContactServiceDemo> {
  private final Provider<SlidDataHolder> dataHolderProvider;

  private SlidContactServiceDemo_Factory(Provider<SlidDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlidContactServiceDemo get() {
    // Each get() asks the Provider anew and calls the constructor, so two calls give two services,
    // which share a holder only when the Provider returns the same one.
    return newInstance(dataHolderProvider.get());
  }

  public static SlidContactServiceDemo_Factory create(Provider<SlidDataHolder> dataHolderProvider) {
    return new SlidContactServiceDemo_Factory(dataHolderProvider);
  }

  public static SlidContactServiceDemo newInstance(SlidDataHolder dataHolder) {
    return new SlidContactServiceDemo(dataHolder);
  }
}
