/*
 * Package-internal helpers for the vehicles interactor: one pushes a refresh reason into a request
 * stream, and the other derives a VehicleConfig from a Vehicle.
 */
@file:JvmName("VehiclesInteractorImplKt")

package ru.bravania.sdk.vehicles.domain

import io.reactivex.subjects.PublishSubject
import ru.bravania.sdk.vehicles.domain.model.Vehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigDefined
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigEmpty
import ru.bravania.sdk.vehicles.domain.model.VehicleDefined
import ru.bravania.sdk.vehicles.domain.model.VehicleEmpty
import ru.bravania.sdk.vehicles.domain.model.VehicleItem

/**
 * Отправляет [reason] в поток запросов обновления
 */
internal inline fun PublishSubject<VehicleRefreshReason>.request(reason: VehicleRefreshReason) {
    // A PublishSubject delivers only to current subscribers, so a reason sent before anyone
    // subscribes is dropped.
    this.onNext(reason)
}

/**
 * Only VehicleItem yields a defined config, copying its path and hash; the other cases give
 * VehicleConfigEmpty.
 */
internal fun Vehicle.mapConfig(): VehicleConfig {
    return when (this) {
        is VehicleEmpty -> VehicleConfigEmpty
        is VehicleItem -> VehicleConfigDefined(path = path, hash = hash)
        // The older catalog form has no path, so it gives no config either.
        is VehicleDefined -> VehicleConfigEmpty
    }
}

private const val TAG = "VehiclesInteractor"
