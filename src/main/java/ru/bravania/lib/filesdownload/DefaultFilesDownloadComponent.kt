/*
 * Builds the Dagger download graph and delegates every member to it, so each instance owns its own
 * scoped Retrofit and client.
 */
package ru.bravania.lib.filesdownload

import io.reactivex.Scheduler
import okhttp3.OkHttpClient

class DefaultFilesDownloadComponent(
        baseUrl: String,
        transport: OkHttpClient,
        scheduler: Scheduler
) : FilesDownloadComponent by DaggerFilesDownloadComponent.builder()
        .baseUrl(baseUrl)
        .transport(transport)
        .scheduler(scheduler)
        .build()
