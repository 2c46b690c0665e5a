/*
 * Holds a device id together with a link string; as a data class, equality compares both fields.
 */
package ru.bravania.app.feature.device.history.info.model

data class HistoryInfoNavData(
    val deviceId: Long,
    val link: String
)
