/*
 * Plain latitude and longitude pair that location managers emit.
 */
package ru.bravania.app.feature.device.map.locationengine

data class ItemLocation(val lat: Double, val lng: Double)
