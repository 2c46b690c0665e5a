/*
 * Sealed settings base requiring every subtype to supply an Int version and mobileCount.
 */
package ru.bravania.lib.ble.wintec.model

sealed class WintecSettingsInfo : WintecModel() {
    abstract val version: Int
    abstract val mobileCount: Int
}
