/*
 * Provides SlnetSettingsXmlServiceDemo for the Dagger graph: create keeps a provider of
 * SlnetDataHolder, and each get() takes a holder from it and constructs the service through
 * newInstance.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

/**
 * This factory keeps no instance, so each get() builds a new SlnetSettingsXmlServiceDemo.
 */
public final class SlnetSettingsXmlServiceDemo_Factory implements Factory<SlnetSettingsXmlServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetSettingsXmlServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetSettingsXmlServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetSettingsXmlServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetSettingsXmlServiceDemo_Factory(dataHolderProvider);
  }

  /**
   * Needs only the holder, not a provider, so code outside the graph can build the service itself;
   * get() uses it so construction stays in one place.
   */
  public static SlnetSettingsXmlServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetSettingsXmlServiceDemo(dataHolder);
  }
}
