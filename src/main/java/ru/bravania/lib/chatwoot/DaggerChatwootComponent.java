/*
 * Builds the Chatwoot object graph from six values the caller must supply. builder() collects the
 * endpoint, the inbox id, two flags, an OkHttpClient and a scheduler, and build() stops unless
 * every one is set. The component then chains the module factories: endpoint, Gson and a transport
 * wrapper (made from inbox id, logging flag and OkHttpClient) feed Retrofit. Retrofit feeds the
 * client, and the client plus the auto-update flag feed the update looper. Each module-provided
 * object is wrapped in DoubleCheck, so it is created on first request and then shared for the life
 * of the component.
 */
package ru.bravania.lib.chatwoot;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.bravania.lib.chatwoot.looper.ChatwootUpdateLooper;

public final class DaggerChatwootComponent {
  private DaggerChatwootComponent() {
  }

  /**
   * Each call returns a fresh Builder with no fields set, so every component starts from its own
   * configuration.
   */
  public static ChatwootComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The fields start as null and record which inputs were given. The boolean flags are stored as
   * Boolean so an unset flag can be told apart from false.
   */
  private static final class Builder implements ChatwootComponent.Builder {
    private String endpoint;

    private String inboxId;

    private Boolean loggingEnabled;

    private Boolean autoUpdateEnabled;

    private okhttp3.OkHttpClient transport;

    private Scheduler scheduler;

    @Override
    public Builder endpoint(String endpoint) {
      this.endpoint = Preconditions.checkNotNull(endpoint);
      return this;
    }

    @Override
    public Builder inboxId(String inboxId) {
      this.inboxId = Preconditions.checkNotNull(inboxId);
      return this;
    }

    /**
     * The boolean parameter is autoboxed before checkNotNull, so this check always passes. Its
     * effect is to mark the flag as set for build().
     */
    @Override
    public Builder loggingEnabled(boolean loggingEnabled) {
      this.loggingEnabled = Preconditions.checkNotNull(loggingEnabled);
      return this;
    }

    @Override
    public Builder autoUpdateEnabled(boolean autoUpdateEnabled) {
      this.autoUpdateEnabled = Preconditions.checkNotNull(autoUpdateEnabled);
      return this;
    }

    @Override
    public Builder transport(OkHttpClient transport) {
      this.transport = Preconditions.checkNotNull(transport);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException if its field was never set. For
     * example, omitting scheduler(...) fails here, even with the other five values present. A new
     * ChatwootModule is made for each component.
     */
    @Override
    public ChatwootComponent build() {
      Preconditions.checkBuilderRequirement(endpoint, String.class);
      Preconditions.checkBuilderRequirement(inboxId, String.class);
      Preconditions.checkBuilderRequirement(loggingEnabled, Boolean.class);
      Preconditions.checkBuilderRequirement(autoUpdateEnabled, Boolean.class);
      Preconditions.checkBuilderRequirement(transport, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new ChatwootComponentImpl(new ChatwootModule(), endpoint, inboxId, loggingEnabled, autoUpdateEnabled, transport, scheduler);
    }
  }

  /**
   * Holds one provider per binding. The configuration values are wrapped as plain instance
   * providers, and the module objects are wrapped in caching providers.
   */
  private static final class ChatwootComponentImpl implements ChatwootComponent {
    private final ChatwootComponentImpl chatwootComponentImpl = this;

    Provider<String> endpointProvider;

    Provider<Gson> provideGson$android_lib_chatwootProvider;

    Provider<String> inboxIdProvider;

    Provider<Boolean> loggingEnabledProvider;

    Provider<OkHttpClient> transportProvider;

    Provider<ChatwootModule.TransportWrapper> provideTransport$android_lib_chatwootProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<Retrofit> provideRetrofit$android_lib_chatwootProvider;

    Provider<ChatwootClient> provideClientProvider;

    Provider<Boolean> autoUpdateEnabledProvider;

    Provider<ChatwootUpdateLooper> provideChatwootUpdateLooperProvider;

    ChatwootComponentImpl(ChatwootModule chatwootModuleParam, String endpointParam,
        String inboxIdParam, Boolean loggingEnabledParam, Boolean autoUpdateEnabledParam,
        OkHttpClient transportParam, Scheduler schedulerParam) {

      initialize(chatwootModuleParam, endpointParam, inboxIdParam, loggingEnabledParam, autoUpdateEnabledParam, transportParam, schedulerParam);

    }

    /**
     * The order matters because each factory's create() captures the provider fields current at
     * that moment. Assigning, say, the Retrofit provider before the transport-wrapper provider
     * would hand it a null provider and fail on first use.
     */
    private void initialize(final ChatwootModule chatwootModuleParam,
        final String endpointParam, final String inboxIdParam, final Boolean loggingEnabledParam,
        final Boolean autoUpdateEnabledParam, final OkHttpClient transportParam,
        final Scheduler schedulerParam) {
      this.endpointProvider = InstanceFactory.create(endpointParam);
      // DoubleCheck makes Gson a singleton within this component, so Retrofit receives the same
      // instance each time it is built.
      this.provideGson$android_lib_chatwootProvider = DoubleCheck.provider(ChatwootModule_ProvideGson$android_lib_chatwootFactory.create(chatwootModuleParam));
      this.inboxIdProvider = InstanceFactory.create(inboxIdParam);
      this.loggingEnabledProvider = InstanceFactory.create(loggingEnabledParam);
      this.transportProvider = InstanceFactory.create(transportParam);
      // The transport wrapper depends only on instance providers, so it can be created as soon as
      // those three exist.
      this.provideTransport$android_lib_chatwootProvider = DoubleCheck.provider(ChatwootModule_ProvideTransport$android_lib_chatwootFactory.create(chatwootModuleParam, inboxIdProvider, loggingEnabledProvider, transportProvider));
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Retrofit needs the endpoint, Gson, transport-wrapper and scheduler providers, all assigned
      // above.
      this.provideRetrofit$android_lib_chatwootProvider = DoubleCheck.provider(ChatwootModule_ProvideRetrofit$android_lib_chatwootFactory.create(chatwootModuleParam, endpointProvider, provideGson$android_lib_chatwootProvider, provideTransport$android_lib_chatwootProvider, schedulerProvider));
      this.provideClientProvider = DoubleCheck.provider(ChatwootModule_ProvideClientFactory.create(chatwootModuleParam, provideRetrofit$android_lib_chatwootProvider));
      this.autoUpdateEnabledProvider = InstanceFactory.create(autoUpdateEnabledParam);
      // The looper is built last because it depends on the cached client provider and the
      // auto-update flag.
      this.provideChatwootUpdateLooperProvider = DoubleCheck.provider(ChatwootModule_ProvideChatwootUpdateLooperFactory.create(chatwootModuleParam, provideClientProvider, autoUpdateEnabledProvider));
    }

    /**
     * The first call builds Gson, the transport wrapper, Retrofit and the client as needed. Later
     * calls return the same cached client.
     */
    @Override
    public ChatwootClient getClient() {
      return provideClientProvider.get();
    }

    /**
     * Asking for the looper first also creates and caches the client, so a later getClient()
     * returns the client the looper was given.
     */
    @Override
    public ChatwootUpdateLooper getChatwootUpdateLooper() {
      return provideChatwootUpdateLooperProvider.get();
    }
  }
}
