/*
 * Immutable row model for one reed; data-class equality compares every field, and ReedDiffUtil
 * uses it to detect content changes.
 */
package ru.bravania.app.feature.device.settings.reed

data class Reed(

    val name: String,

    val number: Int,
    val temp: ReedTemp,
    val voltage: ReedVoltage,
    val state: ReedState,
    val alarm: ReedState,

    val editAvailable: Boolean,
)
