/*
 * Contract for downloading a vehicle archive to a path string, cancelling that download, and
 * observing downloader state.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.vehicles.domain.model.VehicleItem

interface VehicleDownloader {

    fun download(vehicle: VehicleItem): Single<String>

    fun cancelDownload(vehicle: VehicleItem): Completable

    fun getState(): Flowable<DownloaderState>
}
