/*
 * Supplies an AuthListener from a Lazy<SpotlightInteractor> through
 * SdkListenersModule.provideSpotlightInteractorAsAuthListener. get reads
 * spotlightInteractorProvider and calls the static method, which forwards the Lazy unread to the
 * module.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.auth.AuthListener;
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;

public final class SdkListenersModule_ProvideSpotlightInteractorAsAuthListenerFactory implements Factory<AuthListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<SpotlightInteractor>> spotlightInteractorProvider;

  private SdkListenersModule_ProvideSpotlightInteractorAsAuthListenerFactory(SdkListenersModule module, Provider<Lazy<SpotlightInteractor>> spotlightInteractorProvider) {
    this.module = module;
    this.spotlightInteractorProvider = spotlightInteractorProvider;
  }

  @Override
  public AuthListener get() {
    // No result is stored, so each call reaches the module method again. SdkManager.listen tells
    // each resulting AuthListener of every Authenticated or Unauthenticated state it sees.
    return provideSpotlightInteractorAsAuthListener(module, spotlightInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideSpotlightInteractorAsAuthListenerFactory create(SdkListenersModule module, Provider<Lazy<SpotlightInteractor>> spotlightInteractorProvider) {
    return new SdkListenersModule_ProvideSpotlightInteractorAsAuthListenerFactory(module, spotlightInteractorProvider);
  }

  public static AuthListener provideSpotlightInteractorAsAuthListener(SdkListenersModule instance, Lazy<SpotlightInteractor> spotlightInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // graph never holds a null AuthListener from here.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotlightInteractorAsAuthListener(spotlightInteractor));
  }
}
