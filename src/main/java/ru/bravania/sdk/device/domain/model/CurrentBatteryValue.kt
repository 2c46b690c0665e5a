package ru.bravania.sdk.device.domain.model

/**
 * Сеалед-класс, представляющий текущее значение батареи.
 */
sealed class CurrentBatteryValue
