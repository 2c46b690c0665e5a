/*
 * Creates SlnetRemindersServiceDemo objects for Dagger, each built around the SlnetDataHolder that
 * the stored provider returns at request time.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetRemindersServiceDemo_Factory implements Factory<SlnetRemindersServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetRemindersServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetRemindersServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetRemindersServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetRemindersServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetRemindersServiceDemo newInstance(SlnetDataHolder dataHolder) {
    // Every call allocates a new service; this method holds no state and does nothing with the
    // holder beyond forwarding it to the constructor.
    return new SlnetRemindersServiceDemo(dataHolder);
  }
}
