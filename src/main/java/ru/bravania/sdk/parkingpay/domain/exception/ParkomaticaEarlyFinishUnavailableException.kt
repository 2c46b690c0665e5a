package ru.bravania.sdk.parkingpay.domain.exception

/**
 * Досрочное завершение сессии недоступно
 */
class ParkomaticaEarlyFinishUnavailableException(
    override val message: String
) : ParkomaticaException(message)
