/*
 * Builds the Dagger-scoped network stack for the slnet client API. Gson and an OkHttpClient
 * configured with an authenticator, interceptors, a cookie jar and a read timeout feed a Retrofit
 * instance. That Retrofit instance creates every service interface, which is then wrapped and
 * assembled into one SlnetClient. Dagger resolves the chain in dependency order: Gson and the
 * transport first, then Retrofit, then the client, then the loopers that read the client's device
 * service. Every provider here carries SlnetScope, so pieces such as SlnetAccessListeners,
 * UserIdStorage and the cookie jar are single instances within the scope, shared by the
 * interceptors, the service implementations and the access emitter.
 */
package ru.bravania.lib.slnet

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.bravania.lib.slnet.api.SlnetAgreementService
import ru.bravania.lib.slnet.api.SlnetEventService
import ru.bravania.lib.slnet.api.SlnetObdService
import ru.bravania.lib.slnet.api.SlnetScoringService
import ru.bravania.lib.slnet.api.SlnetSettingsXmlService
import ru.bravania.lib.slnet.api.SlnetSharingService
import ru.bravania.lib.slnet.api.SlnetSmartComfortService
import ru.bravania.lib.slnet.api.SlnetTrackService
import ru.bravania.lib.slnet.api.SlnetTrackSupportService
import ru.bravania.lib.slnet.auth.CleanableCookieJar
import ru.bravania.lib.slnet.auth.CredentialsProvider
import ru.bravania.lib.slnet.auth.SlnetAccessAdapter
import ru.bravania.lib.slnet.auth.SlnetAccessEmitter
import ru.bravania.lib.slnet.auth.SlnetAccessEmitterImpl
import ru.bravania.lib.slnet.auth.SlnetAccessListeners
import ru.bravania.lib.slnet.auth.SlnetClientAuthenticator
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.interceptor.SlnetClientError
import ru.bravania.lib.slnet.interceptor.SlnetClientHeader
import ru.bravania.lib.slnet.interceptor.SlnetClientLogger
import ru.bravania.lib.slnet.interceptor.SlnetClientTransport
import ru.bravania.lib.slnet.interceptor.SlnetClientUserId
import ru.bravania.lib.slnet.interceptor.SlnetTransportListener
import ru.bravania.lib.slnet.internal.SlnetAuthService
import ru.bravania.lib.slnet.internal.SlnetCmdService
import ru.bravania.lib.slnet.internal.SlnetDeviceService
import ru.bravania.lib.slnet.internal.SlnetDocsService
import ru.bravania.lib.slnet.internal.SlnetGeofencesService
import ru.bravania.lib.slnet.internal.SlnetModulesService
import ru.bravania.lib.slnet.internal.SlnetNewsService
import ru.bravania.lib.slnet.internal.SlnetParkingPayService
import ru.bravania.lib.slnet.internal.SlnetProductsService
import ru.bravania.lib.slnet.internal.SlnetRemindersService
import ru.bravania.lib.slnet.internal.SlnetServiceProvider
import ru.bravania.lib.slnet.internal.SlnetSettingsService
import ru.bravania.lib.slnet.internal.SlnetStorageService
import ru.bravania.lib.slnet.internal.SlnetStoriesService
import ru.bravania.lib.slnet.internal.SlnetTrunkService
import ru.bravania.lib.slnet.internal.SlnetUserService
import ru.bravania.lib.slnet.internal.SlnetUserSettingsService
import ru.bravania.lib.slnet.internal.SlnetVisionService
import ru.bravania.lib.slnet.internal.impl.SlnetAppServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetAuthServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetCmdServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetDeviceServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetDocsServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetGeofencesServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetModulesServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetNewsServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetParkingPayServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetProductsServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetRemindersServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetSettingsServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetStorageServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetStoriesServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetTelemetryServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetTrunkServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetUserServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetUserSettingsServiceImpl
import ru.bravania.lib.slnet.internal.impl.SlnetVisionServiceImpl
import ru.bravania.lib.slnet.looper.DeviceLooper
import ru.bravania.lib.slnet.looper.DeviceLooperImpl
import ru.bravania.lib.slnet.looper.StateLooper
import ru.bravania.lib.slnet.looper.StateLooperImpl
import ru.bravania.lib.slnet.model.SlnetGsonBuilder

private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * Read timeout in seconds, applied through readTimeout in provideTransport; a response that stalls
 * longer than this between reads makes the call fail.
 */
private const val READ_TIMEOUT = 60L

// обеспечивает доступ к slnet client api
@Module
class SlnetModule {

    /**
     * A single scoped Gson serves the Retrofit converter, the user-id and error interceptors, and
     * the cmd and telemetry implementations, so they all parse and write JSON with the same
     * configuration.
     */
    @Provides @SlnetScope @JvmName("provideGson\$android_lib_slnet") internal fun provideGson(): Gson =
            SlnetGsonBuilder().build()

    /**
     * One listener set per scope; the same instance goes to SlnetAccessAdapter inside the
     * transport and to SlnetAccessEmitterImpl, which links the transport side and the emitter
     * exposed on the client.
     */
    @Provides @SlnetScope @JvmName("provideAccessListeners\$android_lib_slnet") internal fun provideAccessListeners(): SlnetAccessListeners =
            SlnetAccessListeners()

    /**
     * Derives the working client from the injected OkHttpClient rather than building a new one, so
     * the base client's settings carry over while the base instance itself is not modified. The
     * result is returned as a TransportWrapper; a null networkInterceptor just skips that step.
     */
    @Provides @SlnetScope @JvmName("provideTransport\$android_lib_slnet") internal fun provideTransport(
            @Named("userAgent") userAgent: String,
            gson: Gson,
            transport: OkHttpClient,
            transportListener: SlnetTransportListener,
            credentialsProvider: CredentialsProvider,
            accessListeners: SlnetAccessListeners,
            userIdStorage: UserIdStorage,
            cookieJar: CleanableCookieJar,
            // network interceptor
            networkInterceptor: Interceptor?,
            // enable request/response logging
            @Named("loggingEnabled") loggingEnabled: Boolean
    ): TransportWrapper {
        // transport callback
        val accessListener = SlnetAccessAdapter(accessListeners, userIdStorage, cookieJar)
        // newBuilder copies the base client's configuration. OkHttp runs application interceptors
        // in the order they are added for requests and in reverse for responses, so the order of
        // the addInterceptor calls below decides what each one sees.
        val client = transport.newBuilder().apply {
            // обработчик авторизации
            authenticator(SlnetClientAuthenticator(credentialsProvider))
            // сохранить user id
            addInterceptor(SlnetClientUserId(gson, userIdStorage))
            // добавить заголовки приложения
            addInterceptor(SlnetClientHeader(userAgent))
            // обработать ошибку
            addInterceptor(SlnetClientError(gson))
            // обработать состояние сети
            addInterceptor(SlnetClientTransport(accessListener, transportListener))
            // log request/response
            val logger = SlnetClientLogger().apply { this.loggingEnabled = loggingEnabled }
            // The logger is the last application interceptor, so it sees the request after
            // SlnetClientHeader has added the app headers, and the response before the earlier
            // interceptors handle it.
            addInterceptor(logger)
            // cookie stores
            cookieJar(cookieJar)
            // network interceptor
            networkInterceptor?.run { addNetworkInterceptor(this) }
            // set read timeout
            readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        }.build()

        // This configured client is the one Retrofit uses for every call, and SlnetClientImpl also
        // receives it directly.
        return TransportWrapper(client)
    }

    /**
     * Retrofit uses the shared Gson for bodies, and an RxJava2 adapter that subscribes calls on
     * the injected scheduler. Retrofit rejects a base URL whose path does not end with '/', so a
     * malformed endpoint fails here when the graph first builds Retrofit.
     */
    @Provides @SlnetScope @JvmName("provideRetrofit\$android_lib_slnet") internal fun provideRetrofit(
            @Named("endpoint") endpoint: String,
            gson: Gson,
            transport: TransportWrapper,
            scheduler: Scheduler
    ): Retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            .baseUrl(endpoint)
            .client(transport.transport).build()

    /**
     * The emitter wraps the same scoped SlnetAccessListeners that the transport's
     * SlnetAccessAdapter holds.
     */
    @Provides @SlnetScope @JvmName("provideAccessEmitter\$android_lib_slnet") internal fun provideAccessEmitter(
            accessListeners: SlnetAccessListeners
    ): SlnetAccessEmitter =
            SlnetAccessEmitterImpl(accessListeners)

    // client public api
    @Provides @SlnetScope fun provideClient(
            credentialsProvider: CredentialsProvider,
            emitter: SlnetAccessEmitter,
            userIdStorage: UserIdStorage,
            cookieJar: CleanableCookieJar,
            retrofit: Retrofit,
            transport: TransportWrapper,
            provider: SlnetServiceProvider,
            gson: Gson
    ): SlnetClient {

        // Each service interface is created by Retrofit and then passed through
        // SlnetServiceProvider.get before use; the deprecation warning is suppressed on each such
        // line individually.
        @Suppress("DEPRECATION") val authService = provider.get(retrofit.create(SlnetAuthService::class.java))
        @Suppress("DEPRECATION") val userService = provider.get(retrofit.create(SlnetUserService::class.java))
        @Suppress("DEPRECATION") val userSettingsService = provider.get(retrofit.create(SlnetUserSettingsService::class.java))
        @Suppress("DEPRECATION") val deviceService = provider.get(retrofit.create(SlnetDeviceService::class.java))
        @Suppress("DEPRECATION") val cmdService = provider.get(retrofit.create(SlnetCmdService::class.java))
        @Suppress("DEPRECATION") val eventService = provider.get(retrofit.create(SlnetEventService::class.java))
        @Suppress("DEPRECATION") val settingsService = provider.get(retrofit.create(SlnetSettingsService::class.java))
        @Suppress("DEPRECATION") val settingsXmlService = provider.get(retrofit.create(SlnetSettingsXmlService::class.java))
        @Suppress("DEPRECATION") val scoringService = provider.get(retrofit.create(SlnetScoringService::class.java))
        @Suppress("DEPRECATION") val productsService = provider.get(retrofit.create(SlnetProductsService::class.java))
        @Suppress("DEPRECATION") val obdService = provider.get(retrofit.create(SlnetObdService::class.java))
        @Suppress("DEPRECATION") val trackService = provider.get(retrofit.create(SlnetTrackService::class.java))
        @Suppress("DEPRECATION") val trackSupportService = provider.get(retrofit.create(SlnetTrackSupportService::class.java))
        // storageService is shared by three implementations below (cmd, telemetry and storage),
        // and authService by two (auth and app), so they all issue calls through the same
        // Retrofit-created instance.
        @Suppress("DEPRECATION") val storageService = provider.get(retrofit.create(SlnetStorageService::class.java))
        @Suppress("DEPRECATION") val agreementService = provider.get(retrofit.create(SlnetAgreementService::class.java))
        @Suppress("DEPRECATION") val newsService = provider.get(retrofit.create(SlnetNewsService::class.java))
        @Suppress("DEPRECATION") val trunkService = provider.get(retrofit.create(SlnetTrunkService::class.java))
        @Suppress("DEPRECATION") val sharingService = provider.get(retrofit.create(SlnetSharingService::class.java))
        @Suppress("DEPRECATION") val parkingPayService = provider.get(retrofit.create(SlnetParkingPayService::class.java))
        @Suppress("DEPRECATION") val smartComfortService = provider.get(retrofit.create(SlnetSmartComfortService::class.java))
        @Suppress("DEPRECATION") val remindersService = provider.get(retrofit.create(SlnetRemindersService::class.java))
        @Suppress("DEPRECATION") val geofencesService = provider.get(retrofit.create(SlnetGeofencesService::class.java))
        @Suppress("DEPRECATION") val storiesService = provider.get(retrofit.create(SlnetStoriesService::class.java))
        @Suppress("DEPRECATION") val docsService = provider.get(retrofit.create(SlnetDocsService::class.java))
        @Suppress("DEPRECATION") val modulesService = provider.get(retrofit.create(SlnetModulesService::class.java))
        @Suppress("DEPRECATION") val visionService = provider.get(retrofit.create(SlnetVisionService::class.java))

        // Arguments are positional and must stay in the order SlnetClientImpl declares. Some
        // services are passed as they come from the provider, while others are wrapped in an Impl
        // class, often together with userIdStorage or gson. The parking-pay implementation also
        // passes through provider.parkingPay before it reaches the client.
        return SlnetClientImpl(
                transport.transport,
                SlnetAuthServiceImpl(authService, userIdStorage, cookieJar),
                SlnetAppServiceImpl(credentialsProvider, authService),
                SlnetUserServiceImpl(userService, userIdStorage),
                SlnetUserSettingsServiceImpl(userSettingsService, userIdStorage),
                SlnetDeviceServiceImpl(deviceService),
                SlnetCmdServiceImpl(cmdService, storageService, gson),
                SlnetTelemetryServiceImpl(storageService, gson),
                eventService,
                SlnetSettingsServiceImpl(settingsService),
                settingsXmlService,
                scoringService,
                SlnetProductsServiceImpl(productsService, userIdStorage),
                obdService,
                trackService,
                trackSupportService,
                SlnetStorageServiceImpl(storageService),
                emitter,
                agreementService,
                SlnetNewsServiceImpl(newsService, userIdStorage),
                SlnetTrunkServiceImpl(trunkService),
                sharingService,
                smartComfortService,
                provider.parkingPay(SlnetParkingPayServiceImpl(parkingPayService, userIdStorage)),
                SlnetRemindersServiceImpl(remindersService),
                SlnetGeofencesServiceImpl(geofencesService),
                SlnetStoriesServiceImpl(storiesService),
                SlnetDocsServiceImpl(docsService),
                SlnetModulesServiceImpl(modulesService),
                SlnetVisionServiceImpl(visionService)
        )
    }

    // real-time device's info
    @Provides @SlnetScope fun providesDeviceLooper(slnetClient: SlnetClient): DeviceLooper =
            DeviceLooperImpl(slnetClient.device)

    /**
     * Both loopers are built on the device service of the same scoped SlnetClient, so they share
     * one device service instance.
     */
    @Provides @SlnetScope fun providesStateLooper(slnetClient: SlnetClient): StateLooper =
            StateLooperImpl(slnetClient.device)

    /**
     * Wrapping the configured OkHttpClient gives it a type distinct from the injected base
     * OkHttpClient. Without the wrapper the graph would need two bindings of the same type, and
     * provideRetrofit and provideClient could not tell the configured client from the base one.
     */
    class TransportWrapper internal constructor(val transport: OkHttpClient)
}
