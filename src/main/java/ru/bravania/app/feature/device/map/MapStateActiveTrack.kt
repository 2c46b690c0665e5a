package ru.bravania.app.feature.device.map

/**
 * Состояние карты, в котором отображается маршрут машины на карте.
 *
 * @see [MapStateActive]
 */
data class MapStateActiveTrack(override val isPhoneLocationAllowed: Boolean) : MapStateActive()
