/*
 * Singleton ItemSelectedDevice variant with no device data and a fixed toString.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink.model

object ItemSelectedDeviceEmpty : ItemSelectedDevice() {
    override fun toString(): String {
        return "ItemSelectedDeviceEmpty"
    }
}
