/*
 * Holds one car, identified only by its number string.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class Car(
        val carNum: String
)
