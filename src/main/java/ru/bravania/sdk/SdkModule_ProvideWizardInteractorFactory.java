package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class SdkModule_ProvideWizardInteractorFactory implements Factory<Lazy<WizardInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideWizardInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.slnetProvider = slnetProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<WizardInteractor> get() {
    // Providers resolve left to right. If the Application provider throws, the network and context
    // providers are never asked.
    return provideWizardInteractor(module, applicationProvider.get(), slnetProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideWizardInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideWizardInteractorFactory(module, applicationProvider, slnetProvider, sdkContextProvider);
  }

  public static Lazy<WizardInteractor> provideWizardInteractor(SdkModule instance, Application application, SlnetComponent slnet, SdkContext sdkContext) {
    // Only a null Lazy is rejected; the WizardInteractor inside is not checked.
    return Preconditions.checkNotNullFromProvides(instance.provideWizardInteractor(application, slnet, sdkContext));
  }
}
