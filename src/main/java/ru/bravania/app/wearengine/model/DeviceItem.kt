/*
 * Sealed base giving every subclass an id, online flag and commands.
 */
package ru.bravania.app.wearengine.model

private const val DATA_SCHEME_VERSION = 3

sealed class DeviceItem {

    abstract val deviceId: Long

    abstract val isDeviceOnline: Boolean

    abstract val commands: Commands

}
