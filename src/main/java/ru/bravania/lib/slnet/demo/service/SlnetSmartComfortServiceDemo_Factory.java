/*
 * Supplies SlnetSmartComfortServiceDemo objects to Dagger; the single stored provider is the only
 * input, and get() turns its SlnetDataHolder into a new service via newInstance.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetSmartComfortServiceDemo_Factory implements Factory<SlnetSmartComfortServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetSmartComfortServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetSmartComfortServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetSmartComfortServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetSmartComfortServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetSmartComfortServiceDemo newInstance(SlnetDataHolder dataHolder) {
    // Static and stateless, so it can construct the service from any SlnetDataHolder already in
    // hand, with no factory object needed.
    return new SlnetSmartComfortServiceDemo(dataHolder);
  }
}
