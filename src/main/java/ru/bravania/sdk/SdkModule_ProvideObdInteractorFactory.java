/*
 * Produces a Lazy<ObdInteractor> from the slnet component and the SDK context through
 * SdkModule.provideObdInteractor. Each get() resolves the slnet component before the context, and
 * the static method throws NullPointerException if the module returns null.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.obd.domain.ObdInteractor;

public final class SdkModule_ProvideObdInteractorFactory implements Factory<Lazy<ObdInteractor>> {
  private final SdkModule module;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideObdInteractorFactory(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slnetProvider = slnetProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<ObdInteractor> get() {
    return provideObdInteractor(module, slnetProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideObdInteractorFactory create(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideObdInteractorFactory(module, slnetProvider, sdkContextProvider);
  }

  /**
   * Only the Lazy is null-checked; whatever its value yields later is outside this check.
   */
  public static Lazy<ObdInteractor> provideObdInteractor(SdkModule instance, SlnetComponent slnet, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideObdInteractor(slnet, sdkContext));
  }
}
