/*
 * Date-based early reminder choice; index defaults to 0, and callers must supply ts and resId.
 */
package ru.bravania.app.feature.reminders.create.model

data class ItemSelectedEarlyReminderByDate(
    val index: Int = 0,

    val ts: Int,

    val resId: Int,

    ) : ItemSelectedEarlyReminderType()
