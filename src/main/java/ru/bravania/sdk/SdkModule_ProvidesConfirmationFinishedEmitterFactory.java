/*
 * Builds a ConfirmationFinishedEmitter for injection by passing a ConfirmationEventsTransmitter to
 * the module's providesConfirmationFinishedEmitter. create keeps the module and the transmitter's
 * provider. Each get() asks that provider for a transmitter and then runs the static method, which
 * callers can also use directly with both values.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.confirmation.data.ConfirmationEventsTransmitter;
import ru.bravania.sdk.confirmation.data.ConfirmationFinishedEmitter;

public final class SdkModule_ProvidesConfirmationFinishedEmitterFactory implements Factory<ConfirmationFinishedEmitter> {
  private final SdkModule module;

  private final Provider<ConfirmationEventsTransmitter> transmitterProvider;

  private SdkModule_ProvidesConfirmationFinishedEmitterFactory(SdkModule module, Provider<ConfirmationEventsTransmitter> transmitterProvider) {
    this.module = module;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public ConfirmationFinishedEmitter get() {
    // Nothing is cached here: every call fetches a transmitter again and asks the module again.
    return providesConfirmationFinishedEmitter(module, transmitterProvider.get());
  }

  public static SdkModule_ProvidesConfirmationFinishedEmitterFactory create(SdkModule module, Provider<ConfirmationEventsTransmitter> transmitterProvider) {
    return new SdkModule_ProvidesConfirmationFinishedEmitterFactory(module, transmitterProvider);
  }

  public static ConfirmationFinishedEmitter providesConfirmationFinishedEmitter(SdkModule instance, ConfirmationEventsTransmitter transmitter) {
    // If the module returns null, Dagger's check throws a NullPointerException, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConfirmationFinishedEmitter(transmitter));
  }
}
