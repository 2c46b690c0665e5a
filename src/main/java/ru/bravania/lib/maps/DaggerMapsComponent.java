/*
 * Assembles a MapsClient from six values supplied through a builder. The builder's setters store
 * non-null values. build() checks that all six were set and hands them to MapsComponentImpl. That
 * class wraps each value in a constant provider and chains them: the Retrofit provider draws on
 * the six values, and the MapsClient provider draws on the Retrofit provider. Both chained
 * providers are wrapped with DoubleCheck, so the first getClient() call creates the Retrofit and
 * the client once, and later calls return the same instances.
 */
package ru.bravania.lib.maps;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMapsComponent {
  private DaggerMapsComponent() {
  }

  /**
   * Returns a fresh builder on each call. Builders share no state, so each build() yields an
   * independent component with its own cached client.
   */
  public static MapsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order and more than once, and the last value wins. A setter given
   * null throws NullPointerException at once rather than at build().
   */
  private static final class Builder implements MapsComponent.Builder {
    private String baseUrl;

    private String userAgent;

    private String accessToken;

    /**
     * Kept boxed so that build() can tell an unset flag (null) from false.
     */
    private Boolean loggingEnabled;

    private OkHttpClient transport;

    private Scheduler scheduler;

    @Override
    public Builder baseUrl(String baseUrl) {
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder userAgent(String userAgent) {
      this.userAgent = Preconditions.checkNotNull(userAgent);
      return this;
    }

    @Override
    public Builder accessToken(String accessToken) {
      this.accessToken = Preconditions.checkNotNull(accessToken);
      return this;
    }

    @Override
    public Builder loggingEnabled(boolean loggingEnabled) {
      // The primitive argument is autoboxed here, so it cannot be null. The field only becomes
      // non-null once this setter has run.
      this.loggingEnabled = Preconditions.checkNotNull(loggingEnabled);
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

    @Override
    public MapsComponent build() {
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      Preconditions.checkBuilderRequirement(userAgent, String.class);
      Preconditions.checkBuilderRequirement(accessToken, String.class);
      Preconditions.checkBuilderRequirement(loggingEnabled, Boolean.class);
      Preconditions.checkBuilderRequirement(transport, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new MapsComponentImpl(new MapsModule(), baseUrl, userAgent, accessToken, loggingEnabled, transport, scheduler);
    }
  }

  private static final class MapsComponentImpl implements MapsComponent {
    private final MapsComponentImpl mapsComponentImpl = this;

    Provider<String> baseUrlProvider;

    Provider<String> userAgentProvider;

    Provider<String> accessTokenProvider;

    Provider<Boolean> loggingEnabledProvider;

    Provider<OkHttpClient> transportProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<Retrofit> provideRetrofit$android_lib_mapsProvider;

    Provider<MapsClient> provideMapsClient$android_lib_mapsProvider;

    MapsComponentImpl(MapsModule mapsModuleParam, String baseUrlParam, String userAgentParam,
        String accessTokenParam, Boolean loggingEnabledParam, OkHttpClient transportParam,
        Scheduler schedulerParam) {

      initialize(mapsModuleParam, baseUrlParam, userAgentParam, accessTokenParam, loggingEnabledParam, transportParam, schedulerParam);

    }

    private void initialize(final MapsModule mapsModuleParam, final String baseUrlParam,
        final String userAgentParam, final String accessTokenParam, final Boolean loggingEnabledParam,
        final OkHttpClient transportParam, final Scheduler schedulerParam) {

      this.baseUrlProvider = InstanceFactory.create(baseUrlParam);

      this.userAgentProvider = InstanceFactory.create(userAgentParam);

      this.accessTokenProvider = InstanceFactory.create(accessTokenParam);

      this.loggingEnabledProvider = InstanceFactory.create(loggingEnabledParam);

      this.transportProvider = InstanceFactory.create(transportParam);

      this.schedulerProvider = InstanceFactory.create(schedulerParam);

      // The six instance providers are assigned first because create() captures these provider
      // references, and a null reference here would only fail on the first get(). DoubleCheck
      // memoizes the result, so the module's Retrofit method runs at most once per component.
      this.provideRetrofit$android_lib_mapsProvider = DoubleCheck.provider(MapsModule_ProvideRetrofit$android_lib_mapsFactory.create(mapsModuleParam, baseUrlProvider, userAgentProvider, accessTokenProvider, loggingEnabledProvider, transportProvider, schedulerProvider));

      // Draws on the cached Retrofit provider, so the client is built on the single Retrofit of
      // this component.
      this.provideMapsClient$android_lib_mapsProvider = DoubleCheck.provider(MapsModule_ProvideMapsClient$android_lib_mapsFactory.create(mapsModuleParam, provideRetrofit$android_lib_mapsProvider));

    }

    @Override
    public MapsClient getClient() {
      // The first call builds the Retrofit and then the MapsClient; later calls return the cached
      // client.
      return provideMapsClient$android_lib_mapsProvider.get();
    }
  }
}
