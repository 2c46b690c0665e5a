/*
 * Supplies ChatwootModule.TransportWrapper from an inbox id, a logging flag and an OkHttpClient.
 * get() reads the three providers and passes the values to the module through the static provide
 * method, which turns a null result into a NullPointerException.
 */
package ru.bravania.lib.chatwoot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ChatwootModule_ProvideTransport$android_lib_chatwootFactory implements Factory<ChatwootModule.TransportWrapper> {
  private final ChatwootModule module;

  private final Provider<String> inboxIdProvider;

  private final Provider<Boolean> loggingEnabledProvider;

  private final Provider<OkHttpClient> transportProvider;

  private ChatwootModule_ProvideTransport$android_lib_chatwootFactory(ChatwootModule module,
      Provider<String> inboxIdProvider, Provider<Boolean> loggingEnabledProvider,
      Provider<OkHttpClient> transportProvider) {
    this.module = module;
    this.inboxIdProvider = inboxIdProvider;
    this.loggingEnabledProvider = loggingEnabledProvider;
    this.transportProvider = transportProvider;
  }

  /**
   * The logging flag arrives as a Boolean and is unboxed for the boolean parameter, so the flag
   * provider must never yield null. The builder's required-field check in the component keeps that
   * true.
   */
  @Override
  public ChatwootModule.TransportWrapper get() {
    return provideTransport$android_lib_chatwoot(module, inboxIdProvider.get(), loggingEnabledProvider.get(), transportProvider.get());
  }

  public static ChatwootModule_ProvideTransport$android_lib_chatwootFactory create(
      ChatwootModule module, Provider<String> inboxIdProvider,
      Provider<Boolean> loggingEnabledProvider, Provider<OkHttpClient> transportProvider) {
    return new ChatwootModule_ProvideTransport$android_lib_chatwootFactory(module, inboxIdProvider, loggingEnabledProvider, transportProvider);
  }

  /**
   * The OkHttpClient parameter is named transport, while the return value is the module's wrapper
   * type; the two are separate objects as far as this method shows.
   */
  public static ChatwootModule.TransportWrapper provideTransport$android_lib_chatwoot(ChatwootModule instance,
      String inboxId, boolean loggingEnabled, OkHttpClient transport) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransport$android_lib_chatwoot(inboxId, loggingEnabled, transport));
  }
}
