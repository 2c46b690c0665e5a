/*
 * Builds SlnetNewsServiceDemo instances on demand for Dagger from a single SlnetDataHolder
 * dependency held behind a provider.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetNewsServiceDemo_Factory implements Factory<SlnetNewsServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetNewsServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetNewsServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  /**
   * Only entry point for obtaining this factory, since the constructor is private; it keeps the
   * provider without calling it, so no holder is requested yet.
   */
  public static SlnetNewsServiceDemo_Factory create(Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetNewsServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetNewsServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetNewsServiceDemo(dataHolder);
  }
}
