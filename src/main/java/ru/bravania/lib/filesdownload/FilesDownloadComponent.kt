/*
 * Dagger component for downloads: the builder needs the base URL, HTTP client and scheduler before
 * build(), and client returns the scoped download client.
 */
package ru.bravania.lib.filesdownload

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import javax.inject.Named
import okhttp3.OkHttpClient

@FilesDownloadScope
@Component(
        modules = [
            FilesDownloadModule::class
        ]
)
interface FilesDownloadComponent {

    val client: FilesDownloadClient

    @Component.Builder
    interface Builder {
        /**
         * This name qualifier must match the one on the base URL parameter in FilesDownloadModule.
         */
        @BindsInstance
        fun baseUrl(@Named(Name.BASE_URL) baseUrl: String): Builder

        @BindsInstance
        fun transport(transport: OkHttpClient): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): FilesDownloadComponent
    }

}
