package ru.bravania.sdk.device.domain.model

/**
 * Модель, представляющая состояние зарядника.
 *
 * @property isOn Включен ли зарядник.
 */
data class ChargerStatusImpl(
    val isOn: Boolean
) : ChargerStatus()
