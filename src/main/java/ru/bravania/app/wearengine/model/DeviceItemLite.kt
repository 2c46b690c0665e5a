/*
 * String-typed DeviceItem variant holding the device name and the guard, doors, hood, trunk,
 * engine and mode text, plus an engine-lock flag.
 */
package ru.bravania.app.wearengine.model

data class DeviceItemLite(
    override val deviceId: Long,
    override val isDeviceOnline: Boolean,
    val deviceName: String,
    val guard: String,
    val doors: String,
    val hood: String,
    val trunk: String,
    val engine: String,
    override val commands: Commands,
    val mode: String,
    val engineLock: Boolean,
) : DeviceItem()
