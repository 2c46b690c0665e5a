/*
 * Label and visibility of one dialog button, hidden with an empty label by default.
 */
package ru.bravania.app.feature.device.history.info.model

data class HistoryInfoButtonConfig(
    val message: HistoryInfoMessage = HistoryInfoMessageEmpty,
    val visible: Boolean = false
)
