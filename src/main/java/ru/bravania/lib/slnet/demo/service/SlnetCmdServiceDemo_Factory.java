/*
 * Supplies SlnetCmdServiceDemo objects to Dagger by reading one SlnetDataHolder from its provider
 * and passing it to the service constructor.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetCmdServiceDemo_Factory implements Factory<SlnetCmdServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetCmdServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetCmdServiceDemo get() {
    // Each get() queries the provider afresh and returns a new service, so callers never receive a
    // cached instance from this class.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetCmdServiceDemo_Factory create(Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetCmdServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetCmdServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetCmdServiceDemo(dataHolder);
  }
}
