/*
 * Supplies a kotlin Lazy holding the scoring interactor by passing the network component and SDK
 * context to SdkModule.provideScoringInteractor; each get() reads them from their providers in
 * that order.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.scoring.domain.ScoringInteractor;

public final class SdkModule_ProvideScoringInteractorFactory implements Factory<Lazy<ScoringInteractor>> {
  private final SdkModule module;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideScoringInteractorFactory(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slnetProvider = slnetProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<ScoringInteractor> get() {
    // Each call fetches both dependencies again and calls the module anew, because this class
    // keeps no result between calls.
    return provideScoringInteractor(module, slnetProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideScoringInteractorFactory create(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideScoringInteractorFactory(module, slnetProvider, sdkContextProvider);
  }

  public static Lazy<ScoringInteractor> provideScoringInteractor(SdkModule instance, SlnetComponent slnet, SdkContext sdkContext) {
    // A null from the module becomes a NullPointerException here instead of reaching injected
    // code.
    return Preconditions.checkNotNullFromProvides(instance.provideScoringInteractor(slnet, sdkContext));
  }
}
