/*
 * Builds the SlidDemoComponent, which provideSlidComponent takes as an input, by passing the
 * Android Application and the SDK context to SdkModule.provideSlidDemoComponent. Each get() reads
 * the application first, then the context.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.SlidDemoComponent;

public final class SdkModule_ProvideSlidDemoComponentFactory implements Factory<SlidDemoComponent> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideSlidDemoComponentFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public SlidDemoComponent get() {
    // Nothing is cached here, so each call asks the module for a component again.
    return provideSlidDemoComponent(module, applicationProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideSlidDemoComponentFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideSlidDemoComponentFactory(module, applicationProvider, sdkContextProvider);
  }

  public static SlidDemoComponent provideSlidDemoComponent(SdkModule instance, Application application, SdkContext sdkContext) {
    // Throws NullPointerException rather than returning a null component, and otherwise returns
    // the module's object.
    return Preconditions.checkNotNullFromProvides(instance.provideSlidDemoComponent(application, sdkContext));
  }
}
