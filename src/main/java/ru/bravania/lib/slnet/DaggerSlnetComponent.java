/*
 * Assembles the network library's object graph with Dagger: a fluent builder collects
 * caller-supplied values, checks that each required one is present, and hands them to a component
 * that wires the module's factories into providers. Building is lazy, so apart from wrapping the
 * inputs nothing runs until getClient, getStateLooper or getDeviceLooper is first called. That
 * first call resolves the chain from transport to Retrofit to client. Every module-built object is
 * cached per component, so repeated calls and both looper getters get the same instances.
 */
package ru.bravania.lib.slnet;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.bravania.lib.slnet.auth.CleanableCookieJar;
import ru.bravania.lib.slnet.auth.CredentialsProvider;
import ru.bravania.lib.slnet.auth.SlnetAccessEmitter;
import ru.bravania.lib.slnet.auth.SlnetAccessListeners;
import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.slnet.interceptor.SlnetTransportListener;
import ru.bravania.lib.slnet.internal.SlnetServiceProvider;
import ru.bravania.lib.slnet.looper.DeviceLooper;

public final class DaggerSlnetComponent {
  private DaggerSlnetComponent() {
  }

  /**
   * Returns a fresh builder on each call; builders share no state, so two builds give two
   * independent graphs, each with its own caches.
   */
  public static SlnetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields stay null until their setter runs, which is how build() detects inputs that were never
   * supplied.
   */
  private static final class Builder implements SlnetComponent.Builder {
    private String endpoint;

    private String userAgent;

    /**
     * Boxed so that an unset flag stays null and build() can report it; a primitive field would
     * default to false without complaint.
     */
    private Boolean loggingEnabled;

    private CleanableCookieJar cookieJar;

    private UserIdStorage userIdStorage;

    private CredentialsProvider credentials;

    private OkHttpClient transport;

    private SlnetTransportListener transportListener;

    private SlnetServiceProvider serviceProvider;

    private Scheduler scheduler;

    private Interceptor networkInterceptor;

    @Override
    public Builder endpoint(String endpoint) {
      // checkNotNull throws NullPointerException at the setter, so a null is reported where it was
      // passed rather than later in build().
      this.endpoint = Preconditions.checkNotNull(endpoint);
      return this;
    }

    @Override
    public Builder userAgent(String userAgent) {
      this.userAgent = Preconditions.checkNotNull(userAgent);
      return this;
    }

    @Override
    public Builder loggingEnabled(boolean loggingEnabled) {
      // The primitive argument is autoboxed, so this check can never fail; its effect is only to
      // store the value in the nullable field.
      this.loggingEnabled = Preconditions.checkNotNull(loggingEnabled);
      return this;
    }

    @Override
    public Builder cookieJar(CleanableCookieJar cookieJar) {
      this.cookieJar = Preconditions.checkNotNull(cookieJar);
      return this;
    }

    @Override
    public Builder userIdStorage(UserIdStorage userIdStorage) {
      this.userIdStorage = Preconditions.checkNotNull(userIdStorage);
      return this;
    }

    @Override
    public Builder credentials(CredentialsProvider credentials) {
      this.credentials = Preconditions.checkNotNull(credentials);
      return this;
    }

    @Override
    public Builder transport(OkHttpClient transport) {
      this.transport = Preconditions.checkNotNull(transport);
      return this;
    }

    @Override
    public Builder transportListener(SlnetTransportListener transportListener) {
      this.transportListener = Preconditions.checkNotNull(transportListener);
      return this;
    }

    @Override
    public Builder serviceProvider(SlnetServiceProvider serviceProvider) {
      this.serviceProvider = Preconditions.checkNotNull(serviceProvider);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public Builder networkInterceptor(Interceptor networkInterceptor) {
      // The only setter without a null check: the interceptor is optional, null is stored as-is,
      // and build() does not require it.
      this.networkInterceptor = networkInterceptor;
      return this;
    }

    @Override
    public SlnetComponent build() {
      // Each check throws IllegalStateException naming the missing type if that setter was never
      // called; the ten checks cover every input except networkInterceptor.
      Preconditions.checkBuilderRequirement(endpoint, String.class);
      Preconditions.checkBuilderRequirement(userAgent, String.class);
      Preconditions.checkBuilderRequirement(loggingEnabled, Boolean.class);
      Preconditions.checkBuilderRequirement(cookieJar, CleanableCookieJar.class);
      Preconditions.checkBuilderRequirement(userIdStorage, UserIdStorage.class);
      Preconditions.checkBuilderRequirement(credentials, CredentialsProvider.class);
      Preconditions.checkBuilderRequirement(transport, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(transportListener, SlnetTransportListener.class);
      Preconditions.checkBuilderRequirement(serviceProvider, SlnetServiceProvider.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Each component gets its own SlnetModule instance, created here at build time.
      return new SlnetComponentImpl(new SlnetModule(), endpoint, userAgent, loggingEnabled, cookieJar, userIdStorage, credentials, transport, transportListener, serviceProvider, scheduler, networkInterceptor);
    }
  }

  private static final class SlnetComponentImpl implements SlnetComponent {
    private final SlnetComponentImpl slnetComponentImpl = this;

    Provider<CredentialsProvider> credentialsProvider;

    Provider<SlnetAccessListeners> provideAccessListeners$android_lib_slnetProvider;

    Provider<SlnetAccessEmitter> provideAccessEmitter$android_lib_slnetProvider;

    Provider<UserIdStorage> userIdStorageProvider;

    Provider<CleanableCookieJar> cookieJarProvider;

    Provider<String> endpointProvider;

    Provider<Gson> provideGson$android_lib_slnetProvider;

    Provider<String> userAgentProvider;

    Provider<OkHttpClient> transportProvider;

    Provider<SlnetTransportListener> transportListenerProvider;

    Provider<Interceptor> networkInterceptorProvider;

    Provider<Boolean> loggingEnabledProvider;

    Provider<SlnetModule.TransportWrapper> provideTransport$android_lib_slnetProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<Retrofit> provideRetrofit$android_lib_slnetProvider;

    Provider<SlnetServiceProvider> serviceProvider;

    Provider<SlnetClient> provideClientProvider;

    Provider<DeviceLooper> providesDeviceLooperProvider;

    SlnetComponentImpl(SlnetModule slnetModuleParam, String endpointParam,
        String userAgentParam, Boolean loggingEnabledParam, CleanableCookieJar cookieJarParam,
        UserIdStorage userIdStorageParam, CredentialsProvider credentialsParam,
        OkHttpClient transportParam, SlnetTransportListener transportListenerParam,
        SlnetServiceProvider serviceProviderParam, Scheduler schedulerParam,
        Interceptor networkInterceptorParam) {

      initialize(slnetModuleParam, endpointParam, userAgentParam, loggingEnabledParam, cookieJarParam, userIdStorageParam, credentialsParam, transportParam, transportListenerParam, serviceProviderParam, schedulerParam, networkInterceptorParam);

    }

    /**
     * Order matters: each factory captures the provider fields passed to it at creation, so every
     * dependency must be assigned before the line that uses it, or a null provider would be
     * captured.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SlnetModule slnetModuleParam, final String endpointParam,
        final String userAgentParam, final Boolean loggingEnabledParam,
        final CleanableCookieJar cookieJarParam, final UserIdStorage userIdStorageParam,
        final CredentialsProvider credentialsParam, final OkHttpClient transportParam,
        final SlnetTransportListener transportListenerParam,
        final SlnetServiceProvider serviceProviderParam, final Scheduler schedulerParam,
        final Interceptor networkInterceptorParam) {
      // Caller inputs are wrapped with InstanceFactory, which returns the same object on every
      // get() and rejects null when created.
      this.credentialsProvider = InstanceFactory.create(credentialsParam);
      // DoubleCheck makes the module factory run at most once per component and caches the result;
      // the same listeners instance then reaches both the emitter below and the transport.
      this.provideAccessListeners$android_lib_slnetProvider = DoubleCheck.provider(SlnetModule_ProvideAccessListeners$android_lib_slnetFactory.create(slnetModuleParam));
      this.provideAccessEmitter$android_lib_slnetProvider = DoubleCheck.provider(SlnetModule_ProvideAccessEmitter$android_lib_slnetFactory.create(slnetModuleParam, provideAccessListeners$android_lib_slnetProvider));
      this.userIdStorageProvider = InstanceFactory.create(userIdStorageParam);
      this.cookieJarProvider = InstanceFactory.create(cookieJarParam);
      this.endpointProvider = InstanceFactory.create(endpointParam);
      // One cached Gson feeds transport, Retrofit and client, so all three use the same instance.
      this.provideGson$android_lib_slnetProvider = DoubleCheck.provider(SlnetModule_ProvideGson$android_lib_slnetFactory.create(slnetModuleParam));
      this.userAgentProvider = InstanceFactory.create(userAgentParam);
      this.transportProvider = InstanceFactory.create(transportParam);
      this.transportListenerProvider = InstanceFactory.create(transportListenerParam);
      // createNullable accepts the optional interceptor being null; get() then returns null and
      // the transport module method receives it unchanged.
      this.networkInterceptorProvider = InstanceFactory.createNullable(networkInterceptorParam);
      this.loggingEnabledProvider = InstanceFactory.create(loggingEnabledParam);
      // The transport wrapper is built once from the caller's OkHttpClient, user agent,
      // credentials, access listeners, user id storage, cookie jar, optional interceptor and
      // logging flag, then shared by Retrofit and the client.
      this.provideTransport$android_lib_slnetProvider = DoubleCheck.provider(SlnetModule_ProvideTransport$android_lib_slnetFactory.create(slnetModuleParam, userAgentProvider, provideGson$android_lib_slnetProvider, transportProvider, transportListenerProvider, credentialsProvider, provideAccessListeners$android_lib_slnetProvider, userIdStorageProvider, cookieJarProvider, networkInterceptorProvider, loggingEnabledProvider));
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Retrofit depends on the cached transport wrapper, so resolving it first builds the
      // transport if that has not happened yet.
      this.provideRetrofit$android_lib_slnetProvider = DoubleCheck.provider(SlnetModule_ProvideRetrofit$android_lib_slnetFactory.create(slnetModuleParam, endpointProvider, provideGson$android_lib_slnetProvider, provideTransport$android_lib_slnetProvider, schedulerProvider));
      this.serviceProvider = InstanceFactory.create(serviceProviderParam);
      // The first get() on the client triggers construction of emitter, Retrofit, transport and
      // Gson in turn, each only if not already cached.
      this.provideClientProvider = DoubleCheck.provider(SlnetModule_ProvideClientFactory.create(slnetModuleParam, credentialsProvider, provideAccessEmitter$android_lib_slnetProvider, userIdStorageProvider, cookieJarProvider, provideRetrofit$android_lib_slnetProvider, provideTransport$android_lib_slnetProvider, serviceProvider, provideGson$android_lib_slnetProvider));
      // The looper depends on the client, so the first looper request also builds the client if
      // getClient was never called.
      this.providesDeviceLooperProvider = DoubleCheck.provider(SlnetModule_ProvidesDeviceLooperFactory.create(slnetModuleParam, provideClientProvider));
    }

    @Override
    public SlnetClient getClient() {
      return provideClientProvider.get();
    }

    @Override
    public DeviceLooper getStateLooper() {
      // Uses the same provider as getDeviceLooper, so both getters return one identical
      // DeviceLooper instance.
      return providesDeviceLooperProvider.get();
    }

    @Override
    public DeviceLooper getDeviceLooper() {
      return providesDeviceLooperProvider.get();
    }
  }
}
