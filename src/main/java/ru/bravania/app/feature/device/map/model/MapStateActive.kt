/*
 * Base for active map states; each subclass must supply isPhoneLocationAllowed.
 */
package ru.bravania.app.feature.device.map.model

sealed class MapStateActive : MapState() {
    abstract override val isPhoneLocationAllowed: Boolean
}
