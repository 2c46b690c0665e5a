/*
 * Supplies the Retrofit instance that sits between the raw configuration and the Chatwoot client.
 * get() resolves four inputs in this order: the endpoint string, Gson, the transport wrapper and
 * the scheduler. The static provide method forwards them to ChatwootModule and checks the result
 * for null. Resolving the transport wrapper may in turn resolve the inbox id, the logging flag and
 * the OkHttpClient.
 */
package ru.bravania.lib.chatwoot;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class ChatwootModule_ProvideRetrofit$android_lib_chatwootFactory implements Factory<Retrofit> {
  private final ChatwootModule module;

  private final Provider<String> endPointProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ChatwootModule.TransportWrapper> transportProvider;

  private final Provider<Scheduler> schedulerProvider;

  private ChatwootModule_ProvideRetrofit$android_lib_chatwootFactory(ChatwootModule module,
      Provider<String> endPointProvider, Provider<Gson> gsonProvider,
      Provider<ChatwootModule.TransportWrapper> transportProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.endPointProvider = endPointProvider;
    this.gsonProvider = gsonProvider;
    this.transportProvider = transportProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The arguments are evaluated left to right, so the endpoint is read before Gson and the
   * transport wrapper are created or fetched.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit$android_lib_chatwoot(module, endPointProvider.get(), gsonProvider.get(), transportProvider.get(), schedulerProvider.get());
  }

  public static ChatwootModule_ProvideRetrofit$android_lib_chatwootFactory create(
      ChatwootModule module, Provider<String> endPointProvider, Provider<Gson> gsonProvider,
      Provider<ChatwootModule.TransportWrapper> transportProvider, Provider<Scheduler> schedulerProvider) {
    return new ChatwootModule_ProvideRetrofit$android_lib_chatwootFactory(module, endPointProvider, gsonProvider, transportProvider, schedulerProvider);
  }

  public static Retrofit provideRetrofit$android_lib_chatwoot(ChatwootModule instance,
      String endPoint, Gson gson, ChatwootModule.TransportWrapper transport, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$android_lib_chatwoot(endPoint, gson, transport, scheduler));
  }
}
