package ru.bravania.sdk.parkingpay.domain.exception

/**
 * У користувача є борг
 */
class ParkomaticaHasDebtException (
    override val message: String
) : ParkomaticaException(message)
