/*
 * Contract for downloading one icon archive, cancelling that icon's download, and observing a
 * stream of downloader states.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.vehicles.domain.model.DownloadedIcons
import ru.bravania.sdk.vehicles.domain.model.IconItem

interface IconsDownloader {

    fun download(icon: IconItem): Single<DownloadedIcons>

    fun cancelDownload(icon: IconItem): Completable

    fun getState(): Flowable<IconDownloaderState>
}
