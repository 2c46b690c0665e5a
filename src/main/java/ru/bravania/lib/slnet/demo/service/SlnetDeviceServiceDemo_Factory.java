/*
 * Turns a provided SlnetDataHolder into a SlnetDeviceServiceDemo on request, acting as the Dagger
 * Factory binding for that service type.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetDeviceServiceDemo_Factory implements Factory<SlnetDeviceServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetDeviceServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetDeviceServiceDemo get() {
    // The holder is fetched here rather than at construction, so the provider is not touched until
    // a service is actually requested.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetDeviceServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetDeviceServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetDeviceServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetDeviceServiceDemo(dataHolder);
  }
}
