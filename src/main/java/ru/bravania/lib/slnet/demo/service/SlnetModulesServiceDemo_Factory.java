/*
 * Produces SlnetModulesServiceDemo objects for Dagger: the stored provider yields a
 * SlnetDataHolder, and newInstance passes it to the service constructor.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetModulesServiceDemo_Factory implements Factory<SlnetModulesServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetModulesServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetModulesServiceDemo get() {
    // No caching happens here; two get() calls build two distinct service objects, even if the
    // provider returns the same holder both times.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetModulesServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetModulesServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetModulesServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetModulesServiceDemo(dataHolder);
  }
}
