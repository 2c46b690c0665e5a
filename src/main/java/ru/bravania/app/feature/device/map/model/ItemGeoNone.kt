/*
 * Singleton ItemGeo for a device with no known position; its toString returns a fixed name.
 */
package ru.bravania.app.feature.device.map.model

object ItemGeoNone : ItemGeo() {
    override fun toString(): String = "ItemGeoNone"
}
