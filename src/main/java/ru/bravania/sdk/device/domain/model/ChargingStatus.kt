package ru.bravania.sdk.device.domain.model

/**
 * Класс, представляющий статус зарядки.
 */
sealed class ChargingStatus
