package ru.bravania.sdk.parkingpay.domain.exception

/**
 * У цьому пристрої сесія раніше не була завершена
 */
class ParkomaticaSessionStartedException (
    override val message: String
) : ParkomaticaException(message)
