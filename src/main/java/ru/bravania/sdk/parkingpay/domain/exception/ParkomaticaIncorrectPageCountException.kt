package ru.bravania.sdk.parkingpay.domain.exception

/**
 * Помилка в пагінації у виклику списку сесій
 */
class ParkomaticaIncorrectPageCountException (
    override val message: String
) : ParkomaticaException(message)
