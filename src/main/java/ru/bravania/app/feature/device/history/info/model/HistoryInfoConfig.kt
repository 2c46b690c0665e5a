/*
 * Message plus button settings for a history info dialog; the defaults are an empty message and
 * hidden buttons.
 */
package ru.bravania.app.feature.device.history.info.model

data class HistoryInfoConfig(
    val message: HistoryInfoMessage = HistoryInfoMessageEmpty,
    val buttonsConfig: HistoryInfoButtonsConfig = HistoryInfoButtonsConfig()
)
