/*
 * Two-state command kinds for arming and ignition, as singleton objects with fixed toString labels
 * under one sealed parent.
 */
package ru.bravania.app.feature.device.commands

sealed class ItemTypeToggle : ItemType() {

    object Arm : ItemTypeToggle() {
        override fun toString(): String {
            return "Type.Arm"
        }
    }

    object Ign : ItemTypeToggle() {
        override fun toString(): String {
            return "Type.Ign"
        }
    }

}
