package ru.bravania.lib.maps

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import javax.inject.Named
import okhttp3.OkHttpClient

/**
 * Maps client component.
 */
@MapsScope
@Component(
        modules = [
            MapsModule::class
        ]
)
/**
 * Scoped with MapsScope, so the scoped Retrofit and client are built once per component instance.
 */
interface MapsComponent {

    /**
     * Maps client.
     */
    val client: MapsClient

    @Component.Builder
    interface Builder {

        /**
         * Binds Maps service base URL.
         */
        @BindsInstance
        fun baseUrl(@Named(Name.BASE_URL) baseUrl: String): Builder

        /**
         * Binds User-Agent header value.
         */
        @BindsInstance
        fun userAgent(@Named(Name.USER_AGENT) userAgent: String): Builder

        /**
         * Bind access token value.
         */
        @BindsInstance
        fun accessToken(@Named(Name.ACCESS_TOKEN) accessToken: String): Builder

        /**
         * Enable/Disable logging requests/responses.
         */
        @BindsInstance
        fun loggingEnabled(@Named(Name.LOGGING_ENABLED) loggingEnabled: Boolean): Builder

        /**
         * Binds a backend to handle network request.
         */
        @BindsInstance
        fun transport(transport: OkHttpClient): Builder

        /**
         * Binds callback thread scheduler
         */
        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        /**
         * @return Maps client.
         */
        fun build(): MapsComponent
    }
}
