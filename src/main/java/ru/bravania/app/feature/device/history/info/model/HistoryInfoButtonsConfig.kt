/*
 * Cancel and ok button settings; each stays hidden unless explicitly given.
 */
package ru.bravania.app.feature.device.history.info.model

data class HistoryInfoButtonsConfig(
    val cancel: HistoryInfoButtonConfig = HistoryInfoButtonConfig(),
    val ok: HistoryInfoButtonConfig = HistoryInfoButtonConfig()
)
