/*
 * Data-layer contract for the vehicle catalog, config and resources, working on raw Vehicles and
 * Vehicle models and adding download cancellation.
 */
package ru.bravania.sdk.vehicles.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.vehicles.domain.model.FileDownloadStatus
import ru.bravania.sdk.vehicles.domain.model.Vehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.Vehicles

interface VehiclesRepository {

    fun setConfig(deviceId: Long, config: VehicleConfig): Completable

    /*---------------- Data ----------------*/
    fun getCatalog(deviceId: Long): Single<Vehicles>
    fun getMarketBaseUrl(): Single<String>

    /*---------------- Resources ----------------*/
    fun getResources(vehicle: Vehicle, iconNeeded: Boolean = true): Single<VehicleResources>

    /*---------------- Downloads ----------------*/
    fun getVehicleSingle(deviceId: Long): Single<Vehicle>
    fun cancelDownload(deviceId: Long): Completable
    /**
     * Returns the refreshed Vehicle; Vehicle.mapConfig reduces it to a VehicleConfig, which is
     * defined only for a VehicleItem.
     */
    fun refreshConfig(deviceId: Long): Single<Vehicle>
    fun refreshProductsHash(deviceId: Long): Completable
    fun areResourcesDownloaded(deviceId: Long): Single<Boolean>
    /**
     * Needs a whole Vehicle, so a caller holding only a device id must obtain the Vehicle first,
     * for example through getVehicleSingle.
     */
    fun downloadResources(vehicle: Vehicle): Flowable<FileDownloadStatus>

}
