/*
 * Geo with no position; its inherited hasValidCoordinates always returns false.
 */
package ru.bravania.sdk.device.domain.model

object GeoEmpty : Geo() {
    override fun toString(): String {
        return "GeoEmpty"
    }
}
