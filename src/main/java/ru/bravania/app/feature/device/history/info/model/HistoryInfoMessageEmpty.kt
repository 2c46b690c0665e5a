/*
 * Singleton for absent message text; toString returns its name instead of the default object form.
 */
package ru.bravania.app.feature.device.history.info.model

object HistoryInfoMessageEmpty : HistoryInfoMessage() {
    override fun toString(): String = "HistoryInfoMessageEmpty"
}
