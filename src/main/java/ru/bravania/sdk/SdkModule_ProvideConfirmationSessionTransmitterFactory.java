/*
 * Supplies a ConfirmationEventsTransmitter straight from
 * SdkModule.provideConfirmationSessionTransmitter, which takes no arguments, so this factory holds
 * only the module.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.sdk.confirmation.data.ConfirmationEventsTransmitter;

public final class SdkModule_ProvideConfirmationSessionTransmitterFactory implements Factory<ConfirmationEventsTransmitter> {
  private final SdkModule module;

  private SdkModule_ProvideConfirmationSessionTransmitterFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ConfirmationEventsTransmitter get() {
    // Each get() calls the module method again. Any reuse of a single transmitter has to come from
    // the module, since nothing is cached here.
    return provideConfirmationSessionTransmitter(module);
  }

  public static SdkModule_ProvideConfirmationSessionTransmitterFactory create(SdkModule module) {
    return new SdkModule_ProvideConfirmationSessionTransmitterFactory(module);
  }

  public static ConfirmationEventsTransmitter provideConfirmationSessionTransmitter(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmationSessionTransmitter());
  }
}
