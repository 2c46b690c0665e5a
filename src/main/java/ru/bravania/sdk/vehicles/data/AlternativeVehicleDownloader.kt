/*
 * Contract for downloading a vehicle's zip archive as a Flowable of progress and finish statuses.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.Flowable
import ru.bravania.sdk.vehicles.domain.model.VehicleDownloadStatus
import ru.bravania.sdk.vehicles.domain.model.VehicleItem

interface AlternativeVehicleDownloader {

    fun download(vehicle: VehicleItem): Flowable<VehicleDownloadStatus>
}
