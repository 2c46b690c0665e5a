/*
 * Single inactive map state, with a fixed name from toString.
 */
package ru.bravania.app.feature.device.map.model

object MapStateInactive : MapState() {
    override fun toString(): String = "MapStateInactive"
}
