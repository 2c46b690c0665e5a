/*
 * Supplies a ConfirmationStateLooperWrapper from SdkModule with no other dependencies. The
 * AuthRepository and ConfirmationRepository factories both take a provider of this type.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapper;

public final class SdkModule_ProvideConfirmationStateLooperFactory implements Factory<ConfirmationStateLooperWrapper> {
  private final SdkModule module;

  private SdkModule_ProvideConfirmationStateLooperFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ConfirmationStateLooperWrapper get() {
    return provideConfirmationStateLooper(module);
  }

  public static SdkModule_ProvideConfirmationStateLooperFactory create(SdkModule module) {
    return new SdkModule_ProvideConfirmationStateLooperFactory(module);
  }

  public static ConfirmationStateLooperWrapper provideConfirmationStateLooper(SdkModule instance) {
    // The module result is null-checked, so a null looper surfaces here as a NullPointerException
    // rather than later inside a repository.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmationStateLooper());
  }
}
