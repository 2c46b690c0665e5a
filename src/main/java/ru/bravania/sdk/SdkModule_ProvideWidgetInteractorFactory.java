package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.widget.domain.WidgetInteractor;

public final class SdkModule_ProvideWidgetInteractorFactory implements Factory<Lazy<WidgetInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideWidgetInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<WidgetInteractor> get() {
    // Four provider lookups run in order, Application first and context last. None is cached, so
    // repeated get calls ask each provider again.
    return provideWidgetInteractor(module, applicationProvider.get(), cacheStorageFactoryProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideWidgetInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideWidgetInteractorFactory(module, applicationProvider, cacheStorageFactoryProvider, timeProvider, sdkContextProvider);
  }

  public static Lazy<WidgetInteractor> provideWidgetInteractor(SdkModule instance, Application application, CacheStorageFactory cacheStorageFactory, TimeProvider timeProvider, SdkContext sdkContext) {
    // Throws NullPointerException if the module returns a null Lazy. A non-null Lazy passes
    // through without its content being checked.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetInteractor(application, cacheStorageFactory, timeProvider, sdkContext));
  }
}
