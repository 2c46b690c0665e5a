/*
 * Callbacks handed to each alarm row's binding, keyed by the alarm's id: enable toggle, time, edit
 * mode, one toggle per weekday, and removal.
 */
package ru.bravania.app.feature.alarmsettings.settings.adapter

interface AlarmItemActionListener {
    fun onToggleEnabled(id: Long)
    fun onTimeClick(id: Long)
    fun onToggleEditMode(id: Long)
    fun onToggleSunday(id: Long)
    fun onToggleMonday(id: Long)
    fun onToggleTuesday(id: Long)
    fun onToggleWednesday(id: Long)
    fun onToggleThursday(id: Long)
    fun onToggleFriday(id: Long)
    fun onToggleSaturday(id: Long)
    fun onRemoveClick(id: Long)
}
