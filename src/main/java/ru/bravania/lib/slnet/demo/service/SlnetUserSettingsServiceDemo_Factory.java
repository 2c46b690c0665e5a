/*
 * Creates SlnetUserSettingsServiceDemo objects for Dagger from one SlnetDataHolder, read through a
 * provider at request time rather than when the factory is built.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetUserSettingsServiceDemo_Factory implements Factory<SlnetUserSettingsServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetUserSettingsServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetUserSettingsServiceDemo get() {
    // Provider lookup comes first and construction second; anything thrown by the provider escapes
    // get() and no service is created.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetUserSettingsServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetUserSettingsServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetUserSettingsServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetUserSettingsServiceDemo(dataHolder);
  }
}
