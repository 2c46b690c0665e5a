/*
 * Supplies a ConfirmationFinishedProvider for injection by passing a ConfirmationEventsTransmitter
 * to the module's providesConfirmationFinishedProvider. create stores the module together with the
 * transmitter's provider. On each get() a transmitter is taken from that provider and handed to
 * the static method, which can also be called directly.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.confirmation.data.ConfirmationEventsTransmitter;
import ru.bravania.sdk.confirmation.data.ConfirmationFinishedProvider;

public final class SdkModule_ProvidesConfirmationFinishedProviderFactory implements Factory<ConfirmationFinishedProvider> {
  private final SdkModule module;

  private final Provider<ConfirmationEventsTransmitter> transmitterProvider;

  private SdkModule_ProvidesConfirmationFinishedProviderFactory(SdkModule module, Provider<ConfirmationEventsTransmitter> transmitterProvider) {
    this.module = module;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public ConfirmationFinishedProvider get() {
    // This factory keeps no instance: each call gets a transmitter again and calls the module
    // again.
    return providesConfirmationFinishedProvider(module, transmitterProvider.get());
  }

  public static SdkModule_ProvidesConfirmationFinishedProviderFactory create(SdkModule module, Provider<ConfirmationEventsTransmitter> transmitterProvider) {
    return new SdkModule_ProvidesConfirmationFinishedProviderFactory(module, transmitterProvider);
  }

  public static ConfirmationFinishedProvider providesConfirmationFinishedProvider(SdkModule instance, ConfirmationEventsTransmitter transmitter) {
    // A null from the module method is rejected here with a NullPointerException from Dagger's
    // check, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConfirmationFinishedProvider(transmitter));
  }
}
