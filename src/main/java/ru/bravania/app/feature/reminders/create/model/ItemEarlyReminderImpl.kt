/*
 * A preset early-reminder item with an extra ts value, unselected by default.
 */
package ru.bravania.app.feature.reminders.create.model

data class ItemEarlyReminderImpl(
        override val id: Int,
        override val resId: Int,
        val ts: Int,
        override val selected: Boolean = false,
) :
        ItemEarlyReminder()
