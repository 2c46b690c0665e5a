/*
 * Supplies a SessionListener by passing a Lazy<SettingsInteractor> to
 * SdkListenersModule.provideSettingsInteractorAsSessionListener. SdkManager.listen registers
 * session listeners with SessionOwner, which starts and stops sessions with the app's component
 * lifecycle. get reads the provider and delegates to the static method.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.session.SessionListener;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class SdkListenersModule_ProvideSettingsInteractorAsSessionListenerFactory implements Factory<SessionListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<SettingsInteractor>> settingsInteractorProvider;

  private SdkListenersModule_ProvideSettingsInteractorAsSessionListenerFactory(SdkListenersModule module, Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public SessionListener get() {
    // Each call re-reads the provider and re-runs the module method; the Lazy is handed over
    // without its value being read.
    return provideSettingsInteractorAsSessionListener(module, settingsInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideSettingsInteractorAsSessionListenerFactory create(SdkListenersModule module, Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    return new SdkListenersModule_ProvideSettingsInteractorAsSessionListenerFactory(module, settingsInteractorProvider);
  }

  public static SessionListener provideSettingsInteractorAsSessionListener(SdkListenersModule instance, Lazy<SettingsInteractor> settingsInteractor) {
    // The module returning null ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsInteractorAsSessionListener(settingsInteractor));
  }
}
