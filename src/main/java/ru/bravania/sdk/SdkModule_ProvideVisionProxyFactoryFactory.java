package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.vision.data.VisionProxyFactory;

public final class SdkModule_ProvideVisionProxyFactoryFactory implements Factory<VisionProxyFactory> {
  private final SdkModule module;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideVisionProxyFactoryFactory(SdkModule module, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public VisionProxyFactory get() {
    return provideVisionProxyFactory(module, sdkContextProvider.get());
  }

  public static SdkModule_ProvideVisionProxyFactoryFactory create(SdkModule module, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideVisionProxyFactoryFactory(module, sdkContextProvider);
  }

  public static VisionProxyFactory provideVisionProxyFactory(SdkModule instance, SdkContext sdkContext) {
    // A null from the module becomes a NullPointerException here instead of reaching consumers
    // that take a VisionProxyFactory, such as the vision interactor factory in this package.
    return Preconditions.checkNotNullFromProvides(instance.provideVisionProxyFactory(sdkContext));
  }
}
