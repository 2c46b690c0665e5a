/*
 * Assembles a SlidClient from settings supplied by the caller, using a SlidModule to make the
 * objects in between. The nested Builder collects the settings, checks that each required one was
 * set and passes them to SlidComponentImpl. SlidComponentImpl wraps each raw value in a provider
 * and chains the module's factories. The client depends on Retrofit, the transport wrapper, the
 * authentication emitter and the authentication manager, and Retrofit and the emitter depend in
 * turn on Gson, the transport wrapper and the listeners. Module-made objects are built on the
 * first getClient call, then reused for the life of the component.
 */
package ru.bravania.lib.slid;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.bravania.lib.slid.auth.SlidAuthenticationEmitter;
import ru.bravania.lib.slid.auth.SlidAuthenticationListeners;
import ru.bravania.lib.slid.auth.SlidAuthenticationManager;
import ru.bravania.lib.slid.internal.SlidServiceProvider;

public final class DaggerSlidComponent {
  private DaggerSlidComponent() {
  }

  /**
   * Returns a new, empty Builder on each call, so settings given to one builder never reach a
   * component built from another.
   */
  public static SlidComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every field is a boxed or reference type, so null means "not set yet", and build relies on
   * that to detect a missing setting. Setters may be called in any order and more than once; the
   * last value wins.
   */
  private static final class Builder implements SlidComponent.Builder {
    private String endpoint;

    private String userAgent;

    private Long appId;

    private String appPassword;

    private Boolean loggingEnabled;

    private OkHttpClient transport;

    private SlidAuthenticationManager manager;

    private Scheduler scheduler;

    private Interceptor networkInterceptor;

    private SlidServiceProvider serviceProvider;

    @Override
    public Builder endpoint(String endpoint) {
      this.endpoint = Preconditions.checkNotNull(endpoint);
      return this;
    }

    @Override
    public Builder userAgent(String userAgent) {
      this.userAgent = Preconditions.checkNotNull(userAgent);
      return this;
    }

    @Override
    public Builder appId(long appId) {
      // The long is boxed to a Long before the check, so this check cannot fail; the assignment
      // only marks the id as set for build.
      this.appId = Preconditions.checkNotNull(appId);
      return this;
    }

    @Override
    public Builder appPassword(String appPassword) {
      this.appPassword = Preconditions.checkNotNull(appPassword);
      return this;
    }

    @Override
    public Builder loggingEnabled(boolean loggingEnabled) {
      // As with appId, the boolean is boxed first, so the check cannot fail and the field simply
      // becomes non-null for build.
      this.loggingEnabled = Preconditions.checkNotNull(loggingEnabled);
      return this;
    }

    @Override
    public Builder transport(OkHttpClient transport) {
      this.transport = Preconditions.checkNotNull(transport);
      return this;
    }

    @Override
    public Builder manager(SlidAuthenticationManager manager) {
      this.manager = Preconditions.checkNotNull(manager);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    /**
     * This is the only setter without a null check. The interceptor is optional, build does not
     * require it, and a null value is carried down to the transport factory through a nullable
     * provider.
     */
    @Override
    public Builder networkInterceptor(Interceptor networkInterceptor) {
      this.networkInterceptor = networkInterceptor;
      return this;
    }

    @Override
    public Builder serviceProvider(SlidServiceProvider serviceProvider) {
      this.serviceProvider = Preconditions.checkNotNull(serviceProvider);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the type when a field is still
     * null. networkInterceptor is left out of these checks. Each build creates its own SlidModule
     * instance, so components from separate builds do not share one.
     */
    @Override
    public SlidComponent build() {
      Preconditions.checkBuilderRequirement(endpoint, String.class);
      Preconditions.checkBuilderRequirement(userAgent, String.class);
      Preconditions.checkBuilderRequirement(appId, Long.class);
      Preconditions.checkBuilderRequirement(appPassword, String.class);
      Preconditions.checkBuilderRequirement(loggingEnabled, Boolean.class);
      Preconditions.checkBuilderRequirement(transport, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(manager, SlidAuthenticationManager.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      Preconditions.checkBuilderRequirement(serviceProvider, SlidServiceProvider.class);
      return new SlidComponentImpl(new SlidModule(), endpoint, userAgent, appId, appPassword, loggingEnabled, transport, manager, scheduler, networkInterceptor, serviceProvider);
    }
  }

  /**
   * Holds one provider per dependency in the graph; initialize fills all of the fields.
   */
  private static final class SlidComponentImpl implements SlidComponent {
    private final SlidComponentImpl slidComponentImpl = this;

    Provider<String> endpointProvider;

    Provider<Gson> provideGson$android_lib_slidProvider;

    Provider<String> userAgentProvider;

    Provider<OkHttpClient> transportProvider;

    Provider<SlidAuthenticationManager> managerProvider;

    Provider<SlidAuthenticationListeners> provideAuthenticationListeners$android_lib_slidProvider;

    Provider<Interceptor> networkInterceptorProvider;

    Provider<Boolean> loggingEnabledProvider;

    Provider<SlidModule.TransportWrapper> provideTransport$android_lib_slidProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<Retrofit> provideRetrofit$android_lib_slidProvider;

    Provider<SlidServiceProvider> serviceProvider;

    Provider<SlidAuthenticationEmitter> provideAuthenticationEmitter$android_lib_slidProvider;

    Provider<Long> appIdProvider;

    Provider<String> appPasswordProvider;

    Provider<SlidClient> provideClientProvider;

    /**
     * Does no work of its own and hands everything to initialize, so all the wiring is in place
     * before any object can be requested.
     */
    SlidComponentImpl(SlidModule slidModuleParam, String endpointParam, String userAgentParam, Long appIdParam, String appPasswordParam, Boolean loggingEnabledParam, OkHttpClient transportParam, SlidAuthenticationManager managerParam, Scheduler schedulerParam, Interceptor networkInterceptorParam, SlidServiceProvider serviceProviderParam) {

      initialize(slidModuleParam, endpointParam, userAgentParam, appIdParam, appPasswordParam, loggingEnabledParam, transportParam, managerParam, schedulerParam, networkInterceptorParam, serviceProviderParam);

    }

    /**
     * The order of these assignments matters. Each provider must be assigned before the line that
     * passes it to a dependent factory, or that factory would capture null and fail on its first
     * get. For example, Gson and the transport wrapper are set before Retrofit, and Retrofit, the
     * emitter, the app id and the password are set before the client.
     */
    private void initialize(final SlidModule slidModuleParam, final String endpointParam, final String userAgentParam, final Long appIdParam, final String appPasswordParam, final Boolean loggingEnabledParam, final OkHttpClient transportParam, final SlidAuthenticationManager managerParam, final Scheduler schedulerParam, final Interceptor networkInterceptorParam, final SlidServiceProvider serviceProviderParam) {
      this.endpointProvider = InstanceFactory.create(endpointParam);
      // DoubleCheck keeps the first result, so the transport wrapper and Retrofit receive the same
      // Gson instance.
      this.provideGson$android_lib_slidProvider = DoubleCheck.provider(SlidModule_ProvideGson$android_lib_slidFactory.create(slidModuleParam));
      this.userAgentProvider = InstanceFactory.create(userAgentParam);
      this.transportProvider = InstanceFactory.create(transportParam);
      this.managerProvider = InstanceFactory.create(managerParam);
      // Memoized, so the same listeners object is handed to both the transport wrapper and the
      // emitter.
      this.provideAuthenticationListeners$android_lib_slidProvider = DoubleCheck.provider(SlidModule_ProvideAuthenticationListeners$android_lib_slidFactory.create(slidModuleParam));
      // createNullable keeps a null interceptor instead of throwing, which matches the builder
      // accepting null for it.
      this.networkInterceptorProvider = InstanceFactory.createNullable(networkInterceptorParam);
      this.loggingEnabledProvider = InstanceFactory.create(loggingEnabledParam);
      // Memoized, so Retrofit and the client receive the same transport wrapper. It is built from
      // the user agent, Gson, the caller's OkHttpClient, the manager, the shared listeners, the
      // optional interceptor and the logging flag.
      this.provideTransport$android_lib_slidProvider = DoubleCheck.provider(SlidModule_ProvideTransport$android_lib_slidFactory.create(slidModuleParam, userAgentProvider, provideGson$android_lib_slidProvider, transportProvider, managerProvider, provideAuthenticationListeners$android_lib_slidProvider, networkInterceptorProvider, loggingEnabledProvider));
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      this.provideRetrofit$android_lib_slidProvider = DoubleCheck.provider(SlidModule_ProvideRetrofit$android_lib_slidFactory.create(slidModuleParam, endpointProvider, provideGson$android_lib_slidProvider, provideTransport$android_lib_slidProvider, schedulerProvider));
      this.serviceProvider = InstanceFactory.create(serviceProviderParam);
      this.provideAuthenticationEmitter$android_lib_slidProvider = DoubleCheck.provider(SlidModule_ProvideAuthenticationEmitter$android_lib_slidFactory.create(slidModuleParam, provideAuthenticationListeners$android_lib_slidProvider));
      this.appIdProvider = InstanceFactory.create(appIdParam);
      this.appPasswordProvider = InstanceFactory.create(appPasswordParam);
      // The root of the graph. Because of DoubleCheck, the client and every memoized dependency it
      // reaches are built only on the first getClient call.
      this.provideClientProvider = DoubleCheck.provider(SlidModule_ProvideClientFactory.create(slidModuleParam, provideRetrofit$android_lib_slidProvider, serviceProvider, provideTransport$android_lib_slidProvider, provideAuthenticationEmitter$android_lib_slidProvider, managerProvider, appIdProvider, appPasswordProvider));
    }

    @Override
    public SlidClient getClient() {
      // The first call builds the chain on demand, starting with Retrofit and the transport
      // wrapper and reaching Gson and the listeners. Later calls return the same SlidClient. A
      // failure in any module method surfaces from this call.
      return provideClientProvider.get();
    }
  }
}
