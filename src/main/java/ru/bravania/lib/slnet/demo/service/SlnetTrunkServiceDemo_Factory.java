/*
 * Supplies SlnetTrunkServiceDemo instances to Dagger, wiring in a SlnetDataHolder obtained from
 * the provider stored when the factory was created.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetTrunkServiceDemo_Factory implements Factory<SlnetTrunkServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetTrunkServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetTrunkServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetTrunkServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    // The given provider is kept unread; calling create does not trigger holder creation, only
    // later get() calls do.
    return new SlnetTrunkServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetTrunkServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetTrunkServiceDemo(dataHolder);
  }
}
