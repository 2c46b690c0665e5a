/*
 * Dagger Factory for SlnetUserServiceDemo: each get() asks the stored provider for a
 * SlnetDataHolder and builds a new service around it.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetUserServiceDemo_Factory implements Factory<SlnetUserServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetUserServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetUserServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetUserServiceDemo_Factory create(Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetUserServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetUserServiceDemo newInstance(SlnetDataHolder dataHolder) {
    // Stateless helper shared by get(); it forwards the holder unchanged to the service
    // constructor and returns the new object.
    return new SlnetUserServiceDemo(dataHolder);
  }
}
