/*
 * Provides SlnetScoringServiceDemo instances to Dagger's graph: a SlnetDataHolder provider
 * captured at creation time feeds the service constructor on each get().
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetScoringServiceDemo_Factory implements Factory<SlnetScoringServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetScoringServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetScoringServiceDemo get() {
    // The holder is obtained per call, so this factory fetches no holder and builds no service
    // until get() is invoked.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetScoringServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetScoringServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetScoringServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetScoringServiceDemo(dataHolder);
  }
}
