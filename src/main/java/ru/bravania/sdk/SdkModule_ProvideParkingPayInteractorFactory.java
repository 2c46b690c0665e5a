/*
 * Produces a Lazy<ParkingPayInteractor> from the Application, the SDK context, the cache storage
 * factory, the time provider and the slnet component. The providers are only stored by create.
 * Each get() resolves them in that order and hands them to SdkModule.provideParkingPayInteractor
 * through the static method, which throws NullPointerException on a null result. Only the Lazy is
 * checked, not the interactor it supplies later.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

public final class SdkModule_ProvideParkingPayInteractorFactory implements Factory<Lazy<ParkingPayInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SlnetComponent> slnetProvider;

  /**
   * Unlike in the news factory, the SDK context comes second and the slnet component last; get()
   * and the static method follow this same order.
   */
  private SdkModule_ProvideParkingPayInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SlnetComponent> slnetProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkContextProvider = sdkContextProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.slnetProvider = slnetProvider;
  }

  @Override
  public Lazy<ParkingPayInteractor> get() {
    // Providers are resolved left to right, so the Application is obtained first and a failure
    // there stops the rest.
    return provideParkingPayInteractor(module, applicationProvider.get(), sdkContextProvider.get(), cacheStorageFactoryProvider.get(), timeProvider.get(), slnetProvider.get());
  }

  public static SdkModule_ProvideParkingPayInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SlnetComponent> slnetProvider) {
    return new SdkModule_ProvideParkingPayInteractorFactory(module, applicationProvider, sdkContextProvider, cacheStorageFactoryProvider, timeProvider, slnetProvider);
  }

  public static Lazy<ParkingPayInteractor> provideParkingPayInteractor(SdkModule instance, Application application, SdkContext sdkContext, CacheStorageFactory cacheStorageFactory, TimeProvider timeProvider, SlnetComponent slnet) {
    return Preconditions.checkNotNullFromProvides(instance.provideParkingPayInteractor(application, sdkContext, cacheStorageFactory, timeProvider, slnet));
  }
}
