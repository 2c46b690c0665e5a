/*
 * Declares the Dagger component that assembles the SLID library. The builder binds the caller's
 * endpoint, user agent, app credentials, logging flag, transport, authentication manager,
 * scheduler, optional network interceptor and service provider as instances; SlidModule builds
 * everything else from them, and client exposes the result.
 */
package ru.bravania.lib.slid

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import ru.bravania.lib.slid.auth.SlidAuthenticationManager
import ru.bravania.lib.slid.internal.SlidServiceProvider

/**
 * Scoped bindings exist once per built component; two separately built components never share
 * them.
 */
@SlidScope
@Component(modules = [SlidModule::class])
interface SlidComponent {

    /**
     * The single entry point callers read after build().
     */
    val client: SlidClient

    /**
     * build() fails if any non-null instance was not set; only networkInterceptor may be left out.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun endpoint(@Named("endpoint") endpoint: String): Builder

        @BindsInstance
        fun userAgent(@Named("userAgent") userAgent: String): Builder

        @BindsInstance
        fun appId(@Named("appId") appId: Long): Builder

        @BindsInstance
        fun appPassword(@Named("appPassword") appPassword: String): Builder

        @BindsInstance
        fun loggingEnabled(@Named("loggingEnabled") loggingEnabled: Boolean): Builder

        @BindsInstance
        fun transport(transport: OkHttpClient): Builder

        @BindsInstance
        fun manager(manager: SlidAuthenticationManager): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        /**
         * The parameter is nullable, so null may be bound; passing null gives the same binding as
         * never calling this method.
         */
        @BindsInstance
        fun networkInterceptor(networkInterceptor: Interceptor?): Builder

        @BindsInstance
        fun serviceProvider(serviceProvider: SlidServiceProvider): Builder

        fun build(): SlidComponent
    }
}
