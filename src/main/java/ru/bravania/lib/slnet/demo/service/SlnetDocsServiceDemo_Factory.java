/*
 * Creates SlnetDocsServiceDemo instances for Dagger; get() resolves the SlnetDataHolder dependency
 * from the stored provider and delegates construction to newInstance.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetDocsServiceDemo_Factory implements Factory<SlnetDocsServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetDocsServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetDocsServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetDocsServiceDemo_Factory create(Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetDocsServiceDemo_Factory(dataHolderProvider);
  }

  /**
   * Being static, it lets code that already has a SlnetDataHolder build the service without going
   * through a provider.
   */
  public static SlnetDocsServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetDocsServiceDemo(dataHolder);
  }
}
