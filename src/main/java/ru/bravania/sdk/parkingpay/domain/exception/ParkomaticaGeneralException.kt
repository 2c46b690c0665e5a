package ru.bravania.sdk.parkingpay.domain.exception

/**
 * Загальна проблема з функцією повернула повідомлення
 */
class ParkomaticaGeneralException(
    override val message: String
) : ParkomaticaException(message)
