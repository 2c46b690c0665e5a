package ru.bravania.lib.slnet

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import ru.bravania.lib.slnet.auth.CleanableCookieJar
import ru.bravania.lib.slnet.auth.CredentialsProvider
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.interceptor.SlnetTransportListener
import ru.bravania.lib.slnet.internal.SlnetServiceProvider
import ru.bravania.lib.slnet.looper.DeviceLooper

/**
 * Scoped bindings exist once per built component; two separately built components never share
 * them.
 */
@SlnetScope
@Component(modules = [SlnetModule::class])
interface SlnetComponent {

    fun getClient(): SlnetClient
    fun getDeviceLooper(): DeviceLooper
    /**
     * Same type and no qualifier as getDeviceLooper, so Dagger resolves both to the one
     * DeviceLooper binding.
     */
    fun getStateLooper(): DeviceLooper

    /**
     * build() fails if any non-null instance was not set; only networkInterceptor may be left out.
     */
    @Component.Builder
    interface Builder {
        /**
         * Injection sites must use the same Name constant, or Dagger reports a missing binding.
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
