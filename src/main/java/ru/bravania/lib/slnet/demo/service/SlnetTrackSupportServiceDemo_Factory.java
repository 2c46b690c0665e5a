/*
 * Builds SlnetTrackSupportServiceDemo objects for Dagger; get() fetches the SlnetDataHolder from
 * the stored provider and passes it straight to the service constructor through newInstance.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetTrackSupportServiceDemo_Factory implements Factory<SlnetTrackSupportServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetTrackSupportServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetTrackSupportServiceDemo get() {
    // No result is cached, so each get() yields a distinct SlnetTrackSupportServiceDemo even when
    // the provider returns the same holder.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetTrackSupportServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetTrackSupportServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetTrackSupportServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetTrackSupportServiceDemo(dataHolder);
  }
}
