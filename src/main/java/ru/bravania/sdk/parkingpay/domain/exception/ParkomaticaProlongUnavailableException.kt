package ru.bravania.sdk.parkingpay.domain.exception

/**
 * Продление сессии недоступно
 */
class ParkomaticaProlongUnavailableException(
    override val message: String
) : ParkomaticaException(message)
