package ru.bravania.sdk.featureconfig.domain.model

/**
 * Оплата парковки.
 *
 * @param available Доступна ли оплата парковки.
 */
data class ParkingPay(
    val available: Boolean
)
