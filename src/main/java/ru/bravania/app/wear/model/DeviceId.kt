/*
 * Device id: Defined wraps a string; Unknown means no id is available.
 */
package ru.bravania.app.wear.model

sealed class DeviceId {
    data class Defined(val id: String) : DeviceId()
    object Unknown : DeviceId()
}
