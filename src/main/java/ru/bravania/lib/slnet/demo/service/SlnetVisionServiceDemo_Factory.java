/*
 * Produces SlnetVisionServiceDemo instances for Dagger by pulling a SlnetDataHolder from the
 * stored provider and passing it to the service constructor.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetVisionServiceDemo_Factory implements Factory<SlnetVisionServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetVisionServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetVisionServiceDemo get() {
    // Each call returns a separate service object; this factory holds only the provider and keeps
    // no reference to what it has built.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetVisionServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetVisionServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetVisionServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetVisionServiceDemo(dataHolder);
  }
}
