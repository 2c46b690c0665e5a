/*
 * A pairing with no data; toString returns a fixed name instead of the default hash-based text.
 */
package ru.bravania.app.feature.device.control.item

object ItemDeviceBlePairEmpty : ItemDeviceBlePair() {

    override fun toString(): String {
        return "ItemDeviceBlePairEmpty"
    }
}
