/*
 * Supplies a kotlin Lazy holding the sharing interactor by handing the network component, time
 * provider and SDK context to SdkModule.provideSharingInteractor; each get() resolves them in that
 * order.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.sharing.domain.SharingInteractor;

public final class SdkModule_ProvideSharingInteractorFactory implements Factory<Lazy<SharingInteractor>> {
  private final SdkModule module;

  private final Provider<SlnetComponent> slnetProvider;

  /**
   * Holds a Provider whose get() returns the TimeProvider forwarded to the module.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * Private, so instances are made only through create, which passes the providers straight
   * through.
   */
  private SdkModule_ProvideSharingInteractorFactory(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slnetProvider = slnetProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<SharingInteractor> get() {
    // No result is kept between calls: a second get() reads all three providers again and calls
    // the module again.
    return provideSharingInteractor(module, slnetProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideSharingInteractorFactory create(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideSharingInteractorFactory(module, slnetProvider, timeProvider, sdkContextProvider);
  }

  public static Lazy<SharingInteractor> provideSharingInteractor(SdkModule instance, SlnetComponent slnet, TimeProvider timeProvider, SdkContext sdkContext) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharingInteractor(slnet, timeProvider, sdkContext));
  }
}
