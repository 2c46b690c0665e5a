/*
 * Supplies an AuthListener by giving a Lazy<SecurityInteractor> to
 * SdkListenersModule.provideSecurityInteractorAsAuthListener. create fixes the module and
 * provider. get reads the provider on every call and passes its Lazy, unread, to the static
 * method.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.auth.AuthListener;
import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class SdkListenersModule_ProvideSecurityInteractorAsAuthListenerFactory implements Factory<AuthListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<SecurityInteractor>> securityInteractorProvider;

  private SdkListenersModule_ProvideSecurityInteractorAsAuthListenerFactory(SdkListenersModule module, Provider<Lazy<SecurityInteractor>> securityInteractorProvider) {
    this.module = module;
    this.securityInteractorProvider = securityInteractorProvider;
  }

  @Override
  public AuthListener get() {
    // Each call yields whatever the module method returns this time; no result is stored here.
    return provideSecurityInteractorAsAuthListener(module, securityInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideSecurityInteractorAsAuthListenerFactory create(SdkListenersModule module, Provider<Lazy<SecurityInteractor>> securityInteractorProvider) {
    return new SdkListenersModule_ProvideSecurityInteractorAsAuthListenerFactory(module, securityInteractorProvider);
  }

  public static AuthListener provideSecurityInteractorAsAuthListener(SdkListenersModule instance, Lazy<SecurityInteractor> securityInteractor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // null AuthListener is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityInteractorAsAuthListener(securityInteractor));
  }
}
