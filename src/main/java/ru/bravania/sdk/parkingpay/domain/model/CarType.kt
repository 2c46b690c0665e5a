/*
 * A fixed set of three vehicle kinds: CAR, TRUCK and BUS.
 */
package ru.bravania.sdk.parkingpay.domain.model

enum class CarType {
    CAR,
    TRUCK,
    BUS
}
