/*
 * Dagger Factory that yields SlnetSettingsServiceDemo objects, each constructed from the
 * SlnetDataHolder its stored provider returns when get() is invoked.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetSettingsServiceDemo_Factory implements Factory<SlnetSettingsServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetSettingsServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetSettingsServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetSettingsServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    // Wraps the provider in a new factory object; the factory reads nothing from the provider
    // until get() is called.
    return new SlnetSettingsServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetSettingsServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetSettingsServiceDemo(dataHolder);
  }
}
