/*
 * Events pushed into the refresh request stream, cancellation among them.
 */
package ru.bravania.sdk.vehicles.domain

/**
 * Причины обновления ресурсов автомобиля
 */
internal enum class VehicleRefreshReason {
    SUBSCRIBED,
    SESSION_STARTED,
    CONFIG_CHANGED,
    ALTERNATIVE_DOWNLOAD,
    CANCEL
}
