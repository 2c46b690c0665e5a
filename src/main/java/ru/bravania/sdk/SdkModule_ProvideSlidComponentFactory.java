/*
 * Builds the SlidComponent that Dagger injects, delegating to SdkModule.provideSlidComponent. It
 * returns the component itself, not a kotlin Lazy, so the module call happens inside get(). Each
 * get() resolves the demo component, the OkHttp client, the authentication storage and the SDK
 * context in that order.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.lib.slid.auth.AuthenticationStorage;
import ru.bravania.lib.slid.demo.SlidDemoComponent;

public final class SdkModule_ProvideSlidComponentFactory implements Factory<SlidComponent> {
  private final SdkModule module;

  private final Provider<SlidDemoComponent> slidDemoProvider;

  /**
   * Named transport, but it holds the OkHttpClient provider; the module receives that client as
   * its transport argument.
   */
  private final Provider<OkHttpClient> transportProvider;

  private final Provider<AuthenticationStorage> authenticationStorageProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideSlidComponentFactory(SdkModule module, Provider<SlidDemoComponent> slidDemoProvider, Provider<OkHttpClient> transportProvider, Provider<AuthenticationStorage> authenticationStorageProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slidDemoProvider = slidDemoProvider;
    this.transportProvider = transportProvider;
    this.authenticationStorageProvider = authenticationStorageProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public SlidComponent get() {
    // Resolving slidDemoProvider first means the demo component is obtained before the HTTP client
    // and the authentication storage.
    return provideSlidComponent(module, slidDemoProvider.get(), transportProvider.get(), authenticationStorageProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideSlidComponentFactory create(SdkModule module, Provider<SlidDemoComponent> slidDemoProvider, Provider<OkHttpClient> transportProvider, Provider<AuthenticationStorage> authenticationStorageProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideSlidComponentFactory(module, slidDemoProvider, transportProvider, authenticationStorageProvider, sdkContextProvider);
  }

  public static SlidComponent provideSlidComponent(SdkModule instance, SlidDemoComponent slidDemo, OkHttpClient transport, AuthenticationStorage authenticationStorage, SdkContext sdkContext) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSlidComponent(slidDemo, transport, authenticationStorage, sdkContext));
  }
}
