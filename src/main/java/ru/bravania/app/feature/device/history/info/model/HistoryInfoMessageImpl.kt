/*
 * Message given by an Android string resource id; as a data class, it is equal to another by that
 * id.
 */
package ru.bravania.app.feature.device.history.info.model

data class HistoryInfoMessageImpl(val stringRes: Int) : HistoryInfoMessage()
