/*
 * Singleton icon variant whose toString returns its own name.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

object ItemSmartComfortOptionIconResource : ItemSmartComfortOptionIcon() {
    override fun toString() = "ItemSmartComfortOptionIconResource"
}
