package ru.bravania.app.feature.device.map

/**
 * Состояние запрета отображения карты.
 */
object MapStateInactive : MapState() {
    /**
     * Gives a readable name in logs instead of the default class-and-hash text.
     */
    override fun toString(): String = "MapStateInactive"
}
