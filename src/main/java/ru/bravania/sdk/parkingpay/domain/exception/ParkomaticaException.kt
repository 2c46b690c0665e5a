package ru.bravania.sdk.parkingpay.domain.exception

/**
 * Базовая ошибка сервиса оплаты парковки
 */
sealed class ParkomaticaException(
    override val message: String
) : Exception()
