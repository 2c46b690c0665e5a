package ru.bravania.sdk.device.domain.model

/**
 * Модель, представляющая статус зарядки.
 *
 * @property isCharging Заряжается батарея или нет.
 */
data class ChargingStatusImpl(
    val isCharging: Boolean
) : ChargingStatus()
