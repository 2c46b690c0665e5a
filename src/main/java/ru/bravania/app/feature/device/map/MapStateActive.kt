package ru.bravania.app.feature.device.map

/**
 * Состояние Активен.
 */
sealed class MapStateActive : MapState() {
    /** Разрешено ли использование позиции телефона */
    abstract val isPhoneLocationAllowed: Boolean
}
