package ru.bravania.app.feature.device.settings.ble

/**
 * Auto-connect progress: the device being tried (from 1) of total. Both are 0 when nothing runs.
 */
data class AutoConnectProgress(
    val step: Int = 0,
    val total: Int = 0
)
