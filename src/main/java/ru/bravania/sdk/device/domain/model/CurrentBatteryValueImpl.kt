package ru.bravania.sdk.device.domain.model

/**
 * Модель, представляющая текущее значение батареи.
 *
 * @property value Текущее значение батареи.
 */
data class CurrentBatteryValueImpl(
    val value: Int
) : CurrentBatteryValue()
