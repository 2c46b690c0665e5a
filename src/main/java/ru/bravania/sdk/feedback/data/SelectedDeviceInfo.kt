/*
 * Holds one device's id, name, phone, type and firmware, defaulting to empty.
 */
package ru.bravania.sdk.feedback.data

internal data class SelectedDeviceInfo(
    val id: Long = 0,
    val name: String = "",
    val phoneNumber: String = "",
    val type: String = "",
    val firmwareVersion: String = ""
)
