/*
 * Dagger Factory for SlnetObdServiceDemo: get() resolves a SlnetDataHolder through the stored
 * provider and constructs the service with it via newInstance.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetObdServiceDemo_Factory implements Factory<SlnetObdServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetObdServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetObdServiceDemo get() {
    // The provider call happens on each request, so a fresh service is returned every time get()
    // runs.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetObdServiceDemo_Factory create(Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetObdServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetObdServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetObdServiceDemo(dataHolder);
  }
}
