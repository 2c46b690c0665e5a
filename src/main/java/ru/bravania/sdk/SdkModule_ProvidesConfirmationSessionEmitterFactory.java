/*
 * Builds a ConfirmationSessionEmitter for injection from the module's
 * providesConfirmationSessionEmitter and a ConfirmationEventsTransmitter. create holds on to the
 * module and the transmitter's provider. Every get() draws a transmitter from that provider and
 * runs the static method, which can also be used on its own with both values.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.confirmation.data.ConfirmationEventsTransmitter;
import ru.bravania.sdk.confirmation.data.ConfirmationSessionEmitter;

public final class SdkModule_ProvidesConfirmationSessionEmitterFactory implements Factory<ConfirmationSessionEmitter> {
  private final SdkModule module;

  private final Provider<ConfirmationEventsTransmitter> transmitterProvider;

  private SdkModule_ProvidesConfirmationSessionEmitterFactory(SdkModule module, Provider<ConfirmationEventsTransmitter> transmitterProvider) {
    this.module = module;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public ConfirmationSessionEmitter get() {
    // No value is kept between calls; each call takes a transmitter again and calls the module
    // again.
    return providesConfirmationSessionEmitter(module, transmitterProvider.get());
  }

  public static SdkModule_ProvidesConfirmationSessionEmitterFactory create(SdkModule module, Provider<ConfirmationEventsTransmitter> transmitterProvider) {
    return new SdkModule_ProvidesConfirmationSessionEmitterFactory(module, transmitterProvider);
  }

  public static ConfirmationSessionEmitter providesConfirmationSessionEmitter(SdkModule instance, ConfirmationEventsTransmitter transmitter) {
    // Dagger's check throws a NullPointerException when the module returns null, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConfirmationSessionEmitter(transmitter));
  }
}
