/*
 * Acts as the Dagger Factory for SlnetEventServiceDemo, wrapping a SlnetDataHolder provider and
 * building one service per get() call from whatever holder that provider returns.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetEventServiceDemo_Factory implements Factory<SlnetEventServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  /**
   * The constructor is private, so instances of this factory come only from create, which just
   * stores the given provider.
   */
  private SlnetEventServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetEventServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetEventServiceDemo_Factory create(Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetEventServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetEventServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetEventServiceDemo(dataHolder);
  }
}
