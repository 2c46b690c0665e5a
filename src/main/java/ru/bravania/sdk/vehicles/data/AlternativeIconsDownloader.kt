/*
 * Contract for downloading an icon archive as a stream of progress and finish statuses.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.Flowable
import ru.bravania.sdk.vehicles.domain.model.IconDownloadStatus
import ru.bravania.sdk.vehicles.domain.model.IconItem

interface AlternativeIconsDownloader {

    fun download(item: IconItem): Flowable<IconDownloadStatus>
}
