package ru.bravania.app.feature.device.map

/**
 * Состояние карты, в котором отображается положение машины на карте.
 *
 * @see [MapStateActive]
 */
data class MapStateActiveDevice(
        override val isPhoneLocationAllowed: Boolean,
        /** Видимость вью со списком действий */
        val isActionsVisible: Boolean = false
) : MapStateActive()
