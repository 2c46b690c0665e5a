/*
 * Singleton for no camera target, with a fixed readable toString.
 */
package ru.bravania.app.feature.parkingpay.map.model

object ItemCameraPositionEmpty : ItemCameraPosition() {
    override fun toString(): String {
        return "ItemCameraPositionEmpty"
    }
}
