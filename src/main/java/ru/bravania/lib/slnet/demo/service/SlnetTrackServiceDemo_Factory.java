/*
 * Dagger Factory for SlnetTrackServiceDemo that resolves its one SlnetDataHolder dependency per
 * request and constructs a new service from it.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetTrackServiceDemo_Factory implements Factory<SlnetTrackServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetTrackServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetTrackServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetTrackServiceDemo_Factory create(Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetTrackServiceDemo_Factory(dataHolderProvider);
  }

  /**
   * Construction sits in this static method, so get() and direct callers build the service through
   * the same single path.
   */
  public static SlnetTrackServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetTrackServiceDemo(dataHolder);
  }
}
