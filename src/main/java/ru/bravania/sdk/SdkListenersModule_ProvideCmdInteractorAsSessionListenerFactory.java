/*
 * Supplies a SessionListener, the type SdkManager.listen hands to SessionOwner, by passing a
 * Lazy<CmdInteractor> to SdkListenersModule.provideCmdInteractorAsSessionListener. create pairs
 * the module with a provider, and get reads that provider and delegates to the static method.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.common.session.SessionListener;

public final class SdkListenersModule_ProvideCmdInteractorAsSessionListenerFactory implements Factory<SessionListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<CmdInteractor>> cmdInteractorProvider;

  private SdkListenersModule_ProvideCmdInteractorAsSessionListenerFactory(SdkListenersModule module, Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    this.module = module;
    this.cmdInteractorProvider = cmdInteractorProvider;
  }

  @Override
  public SessionListener get() {
    // Nothing is cached here: each call reads the provider and runs the module method again.
    return provideCmdInteractorAsSessionListener(module, cmdInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideCmdInteractorAsSessionListenerFactory create(SdkListenersModule module, Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    return new SdkListenersModule_ProvideCmdInteractorAsSessionListenerFactory(module, cmdInteractorProvider);
  }

  public static SessionListener provideCmdInteractorAsSessionListener(SdkListenersModule instance, Lazy<CmdInteractor> cmdInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // get either a listener or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdInteractorAsSessionListener(cmdInteractor));
  }
}
