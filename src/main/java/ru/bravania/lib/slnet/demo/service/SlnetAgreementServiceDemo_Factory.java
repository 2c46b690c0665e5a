/*
 * Builds SlnetAgreementServiceDemo objects for the Dagger graph: create stores a provider of
 * SlnetDataHolder, and each get() asks that provider for a holder and hands it to newInstance,
 * which calls the constructor.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

/**
 * This factory keeps no instance, so each get() builds a new SlnetAgreementServiceDemo.
 */
public final class SlnetAgreementServiceDemo_Factory implements Factory<SlnetAgreementServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetAgreementServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetAgreementServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetAgreementServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetAgreementServiceDemo_Factory(dataHolderProvider);
  }

  /**
   * Takes a holder instead of a provider, so a caller that already has one can build the service
   * directly; get() constructs through here too.
   */
  public static SlnetAgreementServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetAgreementServiceDemo(dataHolder);
  }
}
