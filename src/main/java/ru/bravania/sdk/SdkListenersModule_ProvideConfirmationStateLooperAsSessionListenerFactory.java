/*
 * Supplies a SessionListener from a ConfirmationStateLooperWrapper through
 * SdkListenersModule.provideConfirmationStateLooperAsSessionListener. Unlike the interactor-based
 * listener factories beside it, the wrapper arrives as a plain value rather than a Lazy, so get
 * resolves the looper itself before the module sees it.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.common.session.SessionListener;
import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapper;

public final class SdkListenersModule_ProvideConfirmationStateLooperAsSessionListenerFactory implements Factory<SessionListener> {
  private final SdkListenersModule module;

  private final Provider<ConfirmationStateLooperWrapper> looperProvider;

  private SdkListenersModule_ProvideConfirmationStateLooperAsSessionListenerFactory(SdkListenersModule module, Provider<ConfirmationStateLooperWrapper> looperProvider) {
    this.module = module;
    this.looperProvider = looperProvider;
  }

  @Override
  public SessionListener get() {
    // Each call obtains the looper from looperProvider and runs the module method again; whether
    // the same wrapper comes back is up to that provider.
    return provideConfirmationStateLooperAsSessionListener(module, looperProvider.get());
  }

  public static SdkListenersModule_ProvideConfirmationStateLooperAsSessionListenerFactory create(SdkListenersModule module, Provider<ConfirmationStateLooperWrapper> looperProvider) {
    return new SdkListenersModule_ProvideConfirmationStateLooperAsSessionListenerFactory(module, looperProvider);
  }

  public static SessionListener provideConfirmationStateLooperAsSessionListener(SdkListenersModule instance, ConfirmationStateLooperWrapper looper) {
    // A null result from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmationStateLooperAsSessionListener(looper));
  }
}
