/*
 * Builds, once per SlidScope component, the SLID client and everything it needs: a Gson instance,
 * a shared set of authentication listeners, an OkHttp client with SLID interceptors, Retrofit and
 * the service implementations. Gson serves both the Retrofit converter and the interceptors that
 * take it. The listeners object reaches both those interceptors and the authentication emitter.
 * The decorated client travels as TransportWrapper into Retrofit and SlidClientImpl, so every
 * service call passes through the interceptor chain built here.
 */
package ru.bravania.lib.slid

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

import ru.bravania.lib.slid.api.SlidCaptchaService
import ru.bravania.lib.slid.api.SlidChatwootService
import ru.bravania.lib.slid.api.SlidFeedbackService
import ru.bravania.lib.slid.api.SlidLoginService
import ru.bravania.lib.slid.api.SlidRegisterService
import ru.bravania.lib.slid.api.SlidRestoreService
import ru.bravania.lib.slid.api.SlidUserSessionService
import ru.bravania.lib.slid.auth.SlidAuthenticationEmitter
import ru.bravania.lib.slid.auth.SlidAuthenticationEmitterImpl
import ru.bravania.lib.slid.auth.SlidAuthenticationListeners
import ru.bravania.lib.slid.auth.SlidAuthenticationManager
import ru.bravania.lib.slid.auth.SlidAuthenticationManagerAdapter
import ru.bravania.lib.slid.interceptor.SlidClientAuthenticator
import ru.bravania.lib.slid.interceptor.SlidClientError
import ru.bravania.lib.slid.interceptor.SlidClientHeader
import ru.bravania.lib.slid.interceptor.SlidClientLogger
import ru.bravania.lib.slid.interceptor.SlidClientTfaAuthenticator
import ru.bravania.lib.slid.internal.SlidAppService
import ru.bravania.lib.slid.internal.SlidContactService
import ru.bravania.lib.slid.internal.SlidServiceProvider
import ru.bravania.lib.slid.internal.SlidTfaService
import ru.bravania.lib.slid.internal.SlidUserService
import ru.bravania.lib.slid.internal.impl.SlidAppServiceImpl
import ru.bravania.lib.slid.internal.impl.SlidContactServiceImpl
import ru.bravania.lib.slid.internal.impl.SlidFeedbackServiceImpl
import ru.bravania.lib.slid.internal.impl.SlidLoginServiceImpl
import ru.bravania.lib.slid.internal.impl.SlidRegisterServiceImpl
import ru.bravania.lib.slid.internal.impl.SlidRestoreServiceImpl
import ru.bravania.lib.slid.internal.impl.SlidTfaServiceImpl
import ru.bravania.lib.slid.internal.impl.SlidUserServiceImpl
import ru.bravania.lib.slid.internal.impl.SlidUserSessionServiceImpl
import ru.bravania.lib.slid.model.SlidGsonBuilder

/**
 * Read timeout in seconds. It replaces whatever read timeout the injected OkHttpClient had.
 */
private const val READ_TIMEOUT = 60L

/**
 * Every scoped provider here yields one instance per component, so objects injected in several
 * places are the same object.
 */
@Module
class SlidModule {

    @Provides
    @SlidScope
    @JvmName("provideGson\$android_lib_slid")
    internal fun provideGson(): Gson = SlidGsonBuilder().build()

    /**
     * Scoped, so the interceptors in provideTransport and the emitter from
     * provideAuthenticationEmitter share one listeners instance.
     */
    @Provides
    @SlidScope
    @JvmName("provideAuthenticationListeners\$android_lib_slid")
    internal fun provideAuthenticationListeners() = SlidAuthenticationListeners()

    @Provides
    @SlidScope
    @JvmName("provideTransport\$android_lib_slid")
    internal fun provideTransport(
        @Named("userAgent") userAgent: String,
        gson: Gson,
        transport: okhttp3.OkHttpClient,
        authenticationManager: SlidAuthenticationManager,
        authenticationListeners: SlidAuthenticationListeners,
        networkInterceptor: Interceptor?,
        @Named("loggingEnabled") loggingEnabled: Boolean
    ): TransportWrapper {
        // One adapter instance is shared by the two authenticator interceptors and the header
        // interceptor.
        val manager = SlidAuthenticationManagerAdapter(authenticationManager)
        // newBuilder keeps the injected client's settings and interceptors and appends these after
        // them. Application interceptors see a request in the order added, so the TFA
        // authenticator is outermost and the logger sits just before the network. The finished
        // client shares the injected client's connection pool and dispatcher.
        return transport
            .newBuilder()
            .addInterceptor(SlidClientTfaAuthenticator(gson, manager, authenticationListeners))
            .addInterceptor(SlidClientAuthenticator(gson, manager, authenticationListeners))
            .addInterceptor(SlidClientHeader(manager, userAgent))
            .addInterceptor(SlidClientError(gson))
            .addInterceptor(SlidClientLogger().apply { this.loggingEnabled = loggingEnabled })
            .apply {
                // The optional network interceptor is added only when one is bound. It runs at the
                // network level, after all application interceptors.
                networkInterceptor?.let { addNetworkInterceptor(networkInterceptor) }
            }
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .build()
            .let { TransportWrapper(it) }
    }

    /**
     * Retrofit rejects an endpoint whose path does not end in '/'. The RxJava adapter subscribes
     * calls on the injected scheduler.
     */
    @Provides
    @SlidScope
    @JvmName("provideRetrofit\$android_lib_slid")
    internal fun provideRetrofit(
        @Named("endpoint") endpoint: String,
        gson: Gson,
        transport: TransportWrapper,
        scheduler: Scheduler
    ): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
        .baseUrl(endpoint)
        .client(transport.transport)
        .build()

    /**
     * Gets the same scoped listeners object the interceptors received.
     */
    @Provides
    @SlidScope
    @JvmName("provideAuthenticationEmitter\$android_lib_slid")
    internal fun provideAuthenticationEmitter(authenticationListeners: SlidAuthenticationListeners): SlidAuthenticationEmitter = SlidAuthenticationEmitterImpl(authenticationListeners)

    /**
     * Public, unlike the other providers, so the built SlidClient is injectable from outside this
     * module.
     */
    @Provides
    @SlidScope
    fun provideClient(
        retrofit: Retrofit,
        provider: SlidServiceProvider,
        transport: TransportWrapper,
        emitter: SlidAuthenticationEmitter,
        manager: SlidAuthenticationManager,
        @Named("appId") appId: Long,
        @Named("appPassword") appPassword: String
    ): SlidClient {
        // Most Retrofit proxies pass through provider.get before being wrapped. The register,
        // captcha and chatwoot proxies skip it: register is wrapped directly, while captcha and
        // chatwoot are handed over bare. Login, user and contact implementations also receive the
        // raw authentication manager rather than the adapter.
        return SlidClientImpl(
            transport = transport.transport,
            loginService = SlidLoginServiceImpl(delegate = provider.get(retrofit.create(SlidLoginService::class.java)), manager = manager),
            tfaService = SlidTfaServiceImpl(delegate = provider.get(retrofit.create(SlidTfaService::class.java))),
            registerService = SlidRegisterServiceImpl(delegate = retrofit.create(SlidRegisterService::class.java)),
            restoreService = SlidRestoreServiceImpl(delegate = provider.get(retrofit.create(SlidRestoreService::class.java))),
            userService = SlidUserServiceImpl(
                delegate = provider.get(retrofit.create(SlidUserService::class.java)),
                manager = manager
            ),
            captchaService = retrofit.create(SlidCaptchaService::class.java),
            appService = SlidAppServiceImpl(appId, appPassword, provider.get(retrofit.create(SlidAppService::class.java))),
            contactService = SlidContactServiceImpl(
                provider.get(retrofit.create(SlidContactService::class.java)),
                manager
            ),
            userSessionService = SlidUserSessionServiceImpl(
                provider.get(retrofit.create(SlidUserSessionService::class.java))),
            feedbackService = SlidFeedbackServiceImpl(
                provider.get(retrofit.create(SlidFeedbackService::class.java))),
            chatwootService = retrofit.create(SlidChatwootService::class.java),
            authenticationEmitter = emitter
        )
    }

    /**
     * A distinct type lets the decorated client be bound without clashing with the plain
     * OkHttpClient that provideTransport consumes. Binding OkHttpClient directly would make that
     * provider depend on itself.
     */
    class TransportWrapper(val transport: okhttp3.OkHttpClient)
}
