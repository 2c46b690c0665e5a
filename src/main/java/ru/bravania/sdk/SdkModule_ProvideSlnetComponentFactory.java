/*
 * Builds the SlnetComponent, which several interactor factories beside this one take as input. It
 * calls SdkModule.provideSlnetComponent with seven resolved dependencies: the demo component, a
 * cookie jar, user id storage, credentials provider, OkHttp client, connection gateway and SDK
 * context. create stores the module and the seven providers. get() resolves them in that order and
 * returns the component itself rather than a kotlin Lazy, and the static helper rejects a null
 * result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.slnet.auth.CleanableCookieJar;
import ru.bravania.lib.slnet.auth.CredentialsProvider;
import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.slnet.demo.SlnetDemoComponent;
import ru.bravania.sdk.connection.domain.ConnectionGateway;

public final class SdkModule_ProvideSlnetComponentFactory implements Factory<SlnetComponent> {
  private final SdkModule module;

  private final Provider<SlnetDemoComponent> slnetDemoProvider;

  private final Provider<CleanableCookieJar> cookieJarProvider;

  private final Provider<UserIdStorage> userIdStorageProvider;

  /**
   * Shares its name with the CredentialsProvider type but is a Dagger Provider wrapping one; its
   * get() must be called to reach the credentials provider.
   */
  private final Provider<CredentialsProvider> credentialsProvider;

  private final Provider<OkHttpClient> transportProvider;

  /**
   * Named as a transport listener, yet it supplies the ConnectionGateway that the module receives
   * in that role.
   */
  private final Provider<ConnectionGateway> transportListenerProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideSlnetComponentFactory(SdkModule module, Provider<SlnetDemoComponent> slnetDemoProvider, Provider<CleanableCookieJar> cookieJarProvider, Provider<UserIdStorage> userIdStorageProvider, Provider<CredentialsProvider> credentialsProvider, Provider<OkHttpClient> transportProvider, Provider<ConnectionGateway> transportListenerProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slnetDemoProvider = slnetDemoProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.credentialsProvider = credentialsProvider;
    this.transportProvider = transportProvider;
    this.transportListenerProvider = transportListenerProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public SlnetComponent get() {
    // All seven providers are read on each call, left to right, so the demo component is requested
    // first and the SDK context last.
    return provideSlnetComponent(module, slnetDemoProvider.get(), cookieJarProvider.get(), userIdStorageProvider.get(), credentialsProvider.get(), transportProvider.get(), transportListenerProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideSlnetComponentFactory create(SdkModule module, Provider<SlnetDemoComponent> slnetDemoProvider, Provider<CleanableCookieJar> cookieJarProvider, Provider<UserIdStorage> userIdStorageProvider, Provider<CredentialsProvider> credentialsProvider, Provider<OkHttpClient> transportProvider, Provider<ConnectionGateway> transportListenerProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideSlnetComponentFactory(module, slnetDemoProvider, cookieJarProvider, userIdStorageProvider, credentialsProvider, transportProvider, transportListenerProvider, sdkContextProvider);
  }

  public static SlnetComponent provideSlnetComponent(SdkModule instance, SlnetDemoComponent slnetDemo, CleanableCookieJar cookieJar, UserIdStorage userIdStorage, CredentialsProvider credentialsProvider, OkHttpClient transport, ConnectionGateway transportListener, SdkContext sdkContext) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSlnetComponent(slnetDemo, cookieJar, userIdStorage, credentialsProvider, transport, transportListener, sdkContext));
  }
}
