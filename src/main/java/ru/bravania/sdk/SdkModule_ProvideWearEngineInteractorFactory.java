package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.wearengine.domain.WearEngineInteractor;

public final class SdkModule_ProvideWearEngineInteractorFactory implements Factory<Lazy<WearEngineInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideWearEngineInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<WearEngineInteractor> get() {
    // The Application is resolved before the context, following Java's left-to-right argument
    // evaluation.
    return provideWearEngineInteractor(module, applicationProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideWearEngineInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideWearEngineInteractorFactory(module, applicationProvider, sdkContextProvider);
  }

  public static Lazy<WearEngineInteractor> provideWearEngineInteractor(SdkModule instance, Application application, SdkContext sdkContext) {
    // The null check covers the Lazy wrapper only, not the interactor it holds.
    return Preconditions.checkNotNullFromProvides(instance.provideWearEngineInteractor(application, sdkContext));
  }
}
