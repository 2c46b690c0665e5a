/*
 * Domain-facing contract for a device's vehicle catalog, configuration and downloadable resources,
 * exposed as RxJava streams.
 */
package ru.bravania.sdk.vehicles.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.vehicles.domain.model.FileDownloadStatus
import ru.bravania.sdk.vehicles.domain.model.VehicleCatalogItem
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleResources

interface VehiclesInteractor {

    /*---------------- Data ----------------*/
    fun getCatalog(deviceId: Long): Single<List<VehicleCatalogItem>>
    fun refreshProductsHash(deviceId: Long): Completable
    /**
     * The repository's refreshConfig returns a Vehicle, and mapConfig in this package turns such a
     * Vehicle into this VehicleConfig.
     */
    fun refreshConfig(deviceId: Long): Single<VehicleConfig>
    fun getMarketBaseUrl(): Single<String>

    /*---------------- Resources ----------------*/
    fun observeIconResources(): Flowable<VehicleResources>
    fun getResources(deviceId: Long, iconNeeded: Boolean = true): Flowable<VehicleResources>
    fun areResourcesDownloaded(deviceId: Long): Single<Boolean>
    /**
     * Takes a device id where the repository takes a Vehicle, and reports progress as a stream of
     * FileDownloadStatus values.
     */
    fun downloadResources(deviceId: Long): Flowable<FileDownloadStatus>

    /*---------------- Misc ----------------*/
    fun setConfig(deviceId: Long, config: VehicleConfig): Completable
}
