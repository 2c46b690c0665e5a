/*
 * Supplies a ConfirmationSessionProvider for injection through the module's
 * providesConfirmationSessionProvider, given a ConfirmationEventsTransmitter. create records the
 * module and the transmitter's provider. Each get() pulls a transmitter from that provider and
 * calls the static method, which can also be called directly with both values.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.confirmation.data.ConfirmationEventsTransmitter;
import ru.bravania.sdk.confirmation.data.ConfirmationSessionProvider;

public final class SdkModule_ProvidesConfirmationSessionProviderFactory implements Factory<ConfirmationSessionProvider> {
  private final SdkModule module;

  private final Provider<ConfirmationEventsTransmitter> transmitterProvider;

  private SdkModule_ProvidesConfirmationSessionProviderFactory(SdkModule module, Provider<ConfirmationEventsTransmitter> transmitterProvider) {
    this.module = module;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public ConfirmationSessionProvider get() {
    // No instance is stored here; each call requests a transmitter again and calls the module
    // again.
    return providesConfirmationSessionProvider(module, transmitterProvider.get());
  }

  public static SdkModule_ProvidesConfirmationSessionProviderFactory create(SdkModule module, Provider<ConfirmationEventsTransmitter> transmitterProvider) {
    return new SdkModule_ProvidesConfirmationSessionProviderFactory(module, transmitterProvider);
  }

  public static ConfirmationSessionProvider providesConfirmationSessionProvider(SdkModule instance, ConfirmationEventsTransmitter transmitter) {
    // A null result from the module makes Dagger's check throw a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConfirmationSessionProvider(transmitter));
  }
}
