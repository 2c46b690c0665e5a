/*
 * Defines the Dagger component that turns caller-supplied configuration into a ready SlnetClient
 * and DeviceLooper. It also holds lazily created defaults for each pluggable dependency. Callers
 * bind every instance through Builder and then call build(); DefaultSlnetComponent does this and
 * substitutes the DEFAULT_* values for any argument that is omitted. Each default is created on
 * its first read and reused after that, so every component built with defaults shares the same
 * cookie jar, credentials, transport and thread pool.
 */
package ru.bravania.lib.slnet

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.Executors
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.bravania.lib.slnet.auth.CleanableCookieJar
import ru.bravania.lib.slnet.auth.CredentialsProvider
import ru.bravania.lib.slnet.auth.InMemoryCookieJar
import ru.bravania.lib.slnet.auth.InMemoryCredentialsProvider
import ru.bravania.lib.slnet.auth.InMemoryUserIdStorage
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.interceptor.SlnetTransportListener
import ru.bravania.lib.slnet.internal.DefaultSlnetServiceProvider
import ru.bravania.lib.slnet.internal.SlnetServiceProvider
import ru.bravania.lib.slnet.looper.DeviceLooper
import ru.bravania.lib.std.CustomThreadFactory

private const val DEFAULT_LOGGING = false
private const val DEFAULT_USER_AGENT = "SL2Android-0"
private const val DEFAULT_ENDPOINT = "https://service.example/json/"

/**
 * Created on first access and then shared, so state held in this jar is common to every component
 * that uses the default.
 */
internal val DEFAULT_COOKIE_JAR: CleanableCookieJar by lazy { InMemoryCookieJar() }
internal val DEFAULT_USER_ID_STORAGE: UserIdStorage by lazy { InMemoryUserIdStorage() }
internal val DEFAULT_CREDENTIALS: CredentialsProvider by lazy { InMemoryCredentialsProvider() }
/**
 * Four fixed worker threads from CustomThreadFactory, so at most four scheduled tasks run at once
 * across all components that use this default.
 */
internal val DEFAULT_SCHEDULER: Scheduler by lazy { Schedulers.from(Executors.newFixedThreadPool(4,
		CustomThreadFactory("slnet"))) }
internal val DEFAULT_TRANSPORT: OkHttpClient by lazy { OkHttpClient() }
/**
 * Both callbacks do nothing, so request completions and failures go unreported when the caller
 * passes no listener.
 */
internal val DEFAULT_TRANSPORT_LISTENER: SlnetTransportListener by lazy {
	object : SlnetTransportListener {
		override fun onRequestCompleted(request: Request) {}
		override fun onRequestFailure(request: Request, e: IOException) {}
	}
}
internal val DEFAULT_SERVICE_PROVIDER: DefaultSlnetServiceProvider by lazy {
	DefaultSlnetServiceProvider()
}

@SlnetScope
@Component(modules = [SlnetModule::class])
interface SlnetComponent {

    val client: SlnetClient
    val deviceLooper: DeviceLooper
    /**
     * Same type and no qualifier as deviceLooper, so Dagger resolves both to the one
     * DeviceLooper binding.
     */
    val stateLooper: DeviceLooper

    /**
     * build() fails if any non-nullable instance was never bound; only networkInterceptor accepts
     * null.
     */
    @Component.Builder
    interface Builder {
        /**
         * The name qualifier is needed because endpoint and userAgent are both String and would
         * otherwise clash as one binding.
         */
        @BindsInstance
        fun endpoint(@Named(Name.ENDPOINT) endpoint: String): Builder

        @BindsInstance
        fun userAgent(@Named(Name.USER_AGENT) userAgent: String): Builder

        @BindsInstance
        fun cookieJar(cookieJar: CleanableCookieJar): Builder

        @BindsInstance
        fun userIdStorage(storage: UserIdStorage): Builder

        @BindsInstance
        fun credentials(credentialsProvider: CredentialsProvider): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        @BindsInstance
        fun transport(transport: OkHttpClient): Builder

        @BindsInstance
        fun transportListener(transportListener: SlnetTransportListener): Builder

        @BindsInstance
        fun networkInterceptor(networkInterceptor: Interceptor?): Builder

        @BindsInstance
        fun serviceProvider(serviceFactoryProvider: SlnetServiceProvider): Builder

        @BindsInstance
        fun loggingEnabled(@Named(Name.LOGGING_ENABLED) loggingEnabled: Boolean): Builder

        fun build(): SlnetComponent
    }

}
