/*
 * Supplies the ChatwootClient by passing a Retrofit instance from its provider to
 * ChatwootModule.provideClient. A null result is rejected with NullPointerException.
 */
package ru.bravania.lib.chatwoot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ChatwootModule_ProvideClientFactory implements Factory<ChatwootClient> {
  private final ChatwootModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ChatwootModule_ProvideClientFactory(ChatwootModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatwootClient get() {
    return provideClient(module, retrofitProvider.get());
  }

  public static ChatwootModule_ProvideClientFactory create(ChatwootModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatwootModule_ProvideClientFactory(module, retrofitProvider);
  }

  /**
   * The client is obtained from the module using only the given Retrofit, so the endpoint,
   * converter and transport all come from how that Retrofit was built.
   */
  public static ChatwootClient provideClient(ChatwootModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient(retrofit));
  }
}
