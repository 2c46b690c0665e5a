package ru.bravania.lib.slid

import io.reactivex.Scheduler

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.bravania.lib.slid.auth.AuthenticationClient
import ru.bravania.lib.slid.auth.AuthenticationClientImpl
import ru.bravania.lib.slid.auth.AuthenticationStorage
import ru.bravania.lib.slid.auth.SlidAuthenticationManagerImpl
import ru.bravania.lib.slid.interceptor.SlidClientError
import ru.bravania.lib.slid.interceptor.SlidClientLogger
import ru.bravania.lib.slid.internal.SlidAppService
import ru.bravania.lib.slid.internal.SlidServiceProvider
import ru.bravania.lib.slid.internal.impl.SlidAppServiceImpl
import ru.bravania.lib.slid.model.SlidGsonBuilder

/**
 * Fills [DaggerSlidComponent.Builder] and builds the authentication manager over the given
 * storage.
 *
 * @param baseUrl SLID endpoint; it must end in "/"
 * @param userAgent User-Agent header value
 * @param applicationId app id sent for the app code and token
 * @param applicationPassword app password the code and token secrets are made from
 * @param callAdapterEnabled whether the client's requests and responses are logged
 * @param transport HTTP transport client the SLID client is built from
 * @param slidServiceProvider wraps each service, e.g. to switch to the demo services
 * @param authenticationStorage keeps the app token and the user's token and id
 * @param transportScheduler scheduler the requests run on
 * @param networkInterceptor optional network interceptor
 */
class DefaultSlidComponent(
    baseUrl: String,
    userAgent: String,
    applicationId: Long,
    applicationPassword: String,
    callAdapterEnabled: Boolean,
    transport: OkHttpClient,
    slidServiceProvider: SlidServiceProvider,
    authenticationStorage: AuthenticationStorage,
    transportScheduler: Scheduler,
    networkInterceptor: Interceptor? = null
) : SlidComponent by DaggerSlidComponent.builder()
    .endpoint(baseUrl)
    .userAgent(userAgent)
    .appId(applicationId)
    .appPassword(applicationPassword)
    .loggingEnabled(callAdapterEnabled)
    .transport(transport)
    .manager(
        SlidAuthenticationManagerImpl(
            client = authenticationClient(
                baseUrl, applicationId, applicationPassword, callAdapterEnabled, transport,
                slidServiceProvider, transportScheduler
            ),
            storage = authenticationStorage
        )
    )
    .scheduler(transportScheduler)
    .networkInterceptor(networkInterceptor)
    .serviceProvider(slidServiceProvider)
    .build()

/**
 * The app token is fetched past the client's authenticating interceptors: an authentication
 * error while fetching it must not start another fetch.
 */
private fun authenticationClient(
    baseUrl: String,
    applicationId: Long,
    applicationPassword: String,
    loggingEnabled: Boolean,
    transport: OkHttpClient,
    serviceProvider: SlidServiceProvider,
    scheduler: Scheduler
): AuthenticationClient {
    val gson = SlidGsonBuilder().build()
    val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
        .baseUrl(baseUrl)
        .client(
            transport.newBuilder()
                .addInterceptor(SlidClientError(gson))
                .addInterceptor(SlidClientLogger().apply { this.loggingEnabled = loggingEnabled })
                .build()
        )
        .build()
    val appService = SlidAppServiceImpl(
        applicationId,
        applicationPassword,
        serviceProvider.get(retrofit.create(SlidAppService::class.java))
    )
    return AuthenticationClientImpl(appService)
}
