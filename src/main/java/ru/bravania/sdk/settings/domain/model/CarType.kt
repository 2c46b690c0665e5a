package ru.bravania.sdk.settings.domain.model

/**
 * Type of vehicle, available values:
 * UNKNOWN
 * CAR
 * TRUCK
 * BUS
 *
 * @property UNKNOWN Unknown
 * @property CAR Car
 * @property TRUCK Truck
 * @property BUS Bus
 */
enum class CarType {
    /**
     * UNKNOWN is listed first, so it has ordinal zero; reordering shifts ordinals.
     */
    UNKNOWN,
    CAR,
    TRUCK,
    BUS
}
