package ru.bravania.sdk.parkingpay.domain.exception

/**
 * Загальна валідація невдала
 */
class ParkomaticaValidationException (
    override val message: String
) : ParkomaticaException(message)
