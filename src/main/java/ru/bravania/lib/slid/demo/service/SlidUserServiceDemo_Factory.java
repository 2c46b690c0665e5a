/*
 * Dagger Factory for SlidUserServiceDemo, built from one SlidDataHolder.
 */
package ru.bravania.lib.slid.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.data.SlidDataHolder;

public final class SlidUserServiceDemo_Factory implements Factory<SlidUserServiceDemo> {
  private final Provider<SlidDataHolder> dataHolderProvider;

  private SlidUserServiceDemo_Factory(Provider<SlidDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlidUserServiceDemo get() {
    // Each call asks the Provider once and constructs a new service; this factory holds no
    // instance, so sharing is decided by the Provider.
    return newInstance(dataHolderProvider.get());
  }

  public static SlidUserServiceDemo_Factory create(Provider<SlidDataHolder> dataHolderProvider) {
    return new SlidUserServiceDemo_Factory(dataHolderProvider);
  }

  public static SlidUserServiceDemo newInstance(SlidDataHolder dataHolder) {
    return new SlidUserServiceDemo(dataHolder);
  }
}
