/*
 * Builds AppDataProviderImpl objects for Dagger from two providers, one for the Android ID
 * provider and one for ClientInfo. create stores both providers once. Each later get call pulls a
 * fresh value from each provider and passes them to newInstance, which calls the constructor
 * directly. Nothing is cached here, so any scoping has to come from whatever wraps this factory.
 */
package ru.bravania.sdk.auth.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.sdk.android.unique.AndroidIdProvider;
import ru.bravania.sdk.client.ClientInfo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDataProviderImpl_Factory implements Factory<AppDataProviderImpl> {
  private final Provider<AndroidIdProvider> androidIdProvider;

  private final Provider<ClientInfo> clientInfoProvider;

  private AppDataProviderImpl_Factory(Provider<AndroidIdProvider> androidIdProvider,
      Provider<ClientInfo> clientInfoProvider) {
    this.androidIdProvider = androidIdProvider;
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public AppDataProviderImpl get() {
    return newInstance(androidIdProvider.get(), clientInfoProvider.get());
  }

  public static AppDataProviderImpl_Factory create(Provider<AndroidIdProvider> androidIdProvider,
      Provider<ClientInfo> clientInfoProvider) {
    return new AppDataProviderImpl_Factory(androidIdProvider, clientInfoProvider);
  }

  public static AppDataProviderImpl newInstance(AndroidIdProvider androidIdProvider,
      ClientInfo clientInfo) {
    return new AppDataProviderImpl(androidIdProvider, clientInfo);
  }
}
