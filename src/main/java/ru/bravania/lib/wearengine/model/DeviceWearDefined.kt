/*
 * Describes a known wearable by name and type; either may be null.
 */
package ru.bravania.lib.wearengine.model

data class DeviceWearDefined(
        val name: String?,
        val type: Int?
) : DeviceWear()
