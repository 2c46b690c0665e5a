/*
 * Device name: Defined wraps a string; Unknown means no name is available.
 */
package ru.bravania.app.wear.model

sealed class DeviceName {
    data class Defined(val name: String) : DeviceName()
    object Unknown : DeviceName()
}
