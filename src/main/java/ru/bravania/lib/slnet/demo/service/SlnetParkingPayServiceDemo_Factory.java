/*
 * Supplies SlnetParkingPayServiceDemo to the Dagger graph: create wraps a SlnetDataHolder
 * provider, and each get() draws a holder from that provider and builds the service with it
 * through newInstance.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

/**
 * This factory keeps no instance, so each get() builds a new SlnetParkingPayServiceDemo.
 */
public final class SlnetParkingPayServiceDemo_Factory implements Factory<SlnetParkingPayServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetParkingPayServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetParkingPayServiceDemo get() {
    // The provider is asked again on every call, so which holder each service gets is decided by
    // that provider, not by this factory.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetParkingPayServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetParkingPayServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetParkingPayServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetParkingPayServiceDemo(dataHolder);
  }
}
