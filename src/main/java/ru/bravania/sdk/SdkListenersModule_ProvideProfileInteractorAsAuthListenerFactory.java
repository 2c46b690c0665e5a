/*
 * Supplies an AuthListener from a Lazy<ProfileInteractor> via
 * SdkListenersModule.provideProfileInteractorAsAuthListener. SdkManager.listen calls each
 * AuthListener's onAuthenticated or onUnauthenticated as the authentication state changes. get
 * reads the provider and delegates to the static method.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.auth.AuthListener;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class SdkListenersModule_ProvideProfileInteractorAsAuthListenerFactory implements Factory<AuthListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<ProfileInteractor>> profileInteractorProvider;

  private SdkListenersModule_ProvideProfileInteractorAsAuthListenerFactory(SdkListenersModule module, Provider<Lazy<ProfileInteractor>> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public AuthListener get() {
    // Nothing is memoised: each call re-reads the provider and re-runs the module method, and this
    // class never reads the Lazy's value.
    return provideProfileInteractorAsAuthListener(module, profileInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideProfileInteractorAsAuthListenerFactory create(SdkListenersModule module, Provider<Lazy<ProfileInteractor>> profileInteractorProvider) {
    return new SdkListenersModule_ProvideProfileInteractorAsAuthListenerFactory(module, profileInteractorProvider);
  }

  public static AuthListener provideProfileInteractorAsAuthListener(SdkListenersModule instance, Lazy<ProfileInteractor> profileInteractor) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInteractorAsAuthListener(profileInteractor));
  }
}
