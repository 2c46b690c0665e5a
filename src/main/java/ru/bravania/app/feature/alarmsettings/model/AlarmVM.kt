/*
 * Display-ready alarm row: formatted time and days text plus the enabled flag.
 */
package ru.bravania.app.feature.alarmsettings.model

data class AlarmVM(
        val time: String,
        val days: String,
        val enabled: Boolean
)
