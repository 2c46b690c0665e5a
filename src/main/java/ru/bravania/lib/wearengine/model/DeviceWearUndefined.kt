/*
 * Single shared value for an undescribed wearable, with a fixed text form.
 */
package ru.bravania.lib.wearengine.model

object DeviceWearUndefined : DeviceWear() {

    override fun toString() = "DeviceWearUndefined"
}
