/*
 * Icon taken from the file at the given path.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

data class ItemSmartComfortOptionIconFile(val path: String) : ItemSmartComfortOptionIcon()
