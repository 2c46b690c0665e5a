/*
 * Builds the network stack behind the maps client. It creates a Retrofit instance whose HTTP
 * client is derived from the injected transport, then a client that wraps the traffic and geocoder
 * services created from that Retrofit. Both providers carry the maps scope, so each component
 * makes them once and shares them.
 */
package ru.bravania.lib.maps

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.bravania.lib.maps.interceptor.MapsClientDefaultParams
import ru.bravania.lib.maps.interceptor.MapsClientHeader
import ru.bravania.lib.maps.interceptor.MapsClientLogger
import ru.bravania.lib.maps.internal.GeocoderService
import ru.bravania.lib.maps.internal.TrafficService
import ru.bravania.lib.maps.internal.impl.GeocoderServiceImpl
import ru.bravania.lib.maps.internal.impl.TrafficServiceImpl

private const val READ_TIMEOUT = 60L // seconds

/**
 * Global Maps client settings.
 */
@Module
class MapsModule {

    @Provides
    @MapsScope
    @JvmName("provideRetrofit\$android_lib_maps")
    internal fun provideRetrofit(
            @Named(Name.BASE_URL) baseUrl: String,
            @Named(Name.USER_AGENT) userAgent: String,
            @Named(Name.ACCESS_TOKEN) accessToken: String,
            @Named(Name.LOGGING_ENABLED) loggingEnabled: Boolean,
            transport: OkHttpClient,
            scheduler: Scheduler
    ): Retrofit {
        val retrofitBuilder = Retrofit.Builder()

        val transportBuilder = transport.newBuilder()
        // Interceptors run in the order they are added: header first, then default params, then
        // the logger. The logger therefore sees each request after the other two have changed it.
        transportBuilder.addInterceptor(MapsClientHeader(userAgent))
        transportBuilder.addInterceptor(MapsClientDefaultParams(accessToken))
        transportBuilder.addInterceptor(
                MapsClientLogger().apply {
                    this.loggingEnabled = loggingEnabled
                }
        )
        transportBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)

        val client = transportBuilder.build()

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        // Observables returned by the services subscribe on the injected scheduler by default, so
        // requests run there.
        retrofitBuilder.addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(scheduler)
        )
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.client(client)

        return retrofitBuilder.build()
    }

    @Provides
    @MapsScope
    @JvmName("provideMapsClient\$android_lib_maps")
    internal fun provideMapsClient(
            retrofit: Retrofit
    ): MapsClient {
        // Both services come from the same scoped Retrofit, so they share the base URL,
        // interceptors and converter.
        return MapsClientImpl(
                TrafficServiceImpl(retrofit.create(TrafficService::class.java)),
                GeocoderServiceImpl(retrofit.create(GeocoderService::class.java))
        )
    }
}
