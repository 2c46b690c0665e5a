/*
 * Supplies a SessionListener from a Lazy<SecurityInteractor> via
 * SdkListenersModule.provideSecurityInteractorAsSessionListener. The same interactor type also
 * backs an AuthListener factory alongside, and each factory reads its own provider. get reads
 * securityInteractorProvider and delegates to the static method.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.session.SessionListener;
import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class SdkListenersModule_ProvideSecurityInteractorAsSessionListenerFactory implements Factory<SessionListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<SecurityInteractor>> securityInteractorProvider;

  private SdkListenersModule_ProvideSecurityInteractorAsSessionListenerFactory(SdkListenersModule module, Provider<Lazy<SecurityInteractor>> securityInteractorProvider) {
    this.module = module;
    this.securityInteractorProvider = securityInteractorProvider;
  }

  @Override
  public SessionListener get() {
    // No caching: a second call asks the provider and the module again, and the Lazy's value is
    // not read here.
    return provideSecurityInteractorAsSessionListener(module, securityInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideSecurityInteractorAsSessionListenerFactory create(SdkListenersModule module, Provider<Lazy<SecurityInteractor>> securityInteractorProvider) {
    return new SdkListenersModule_ProvideSecurityInteractorAsSessionListenerFactory(module, securityInteractorProvider);
  }

  public static SessionListener provideSecurityInteractorAsSessionListener(SdkListenersModule instance, Lazy<SecurityInteractor> securityInteractor) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityInteractorAsSessionListener(securityInteractor));
  }
}
