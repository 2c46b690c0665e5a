package ru.bravania.sdk.device.domain.model

/**
 * Данные модель состояния кабеля.
 *
 * @property isConnected Находится ли кабель подключен.
 */
data class CableStatusImpl(
    val isConnected: Boolean
): CableStatus()
