/*
 * Item for no early reminder; its label is fixed to the reminders_early_reminder_none resource, so
 * only id and selection vary.
 */
package ru.bravania.app.feature.reminders.create.model

import ru.bravania.app.feature.reminders.R

data class ItemNoEarlyReminder(
        override val id: Int,
        override val selected: Boolean = false,
) : ItemEarlyReminder() {
    override val resId: Int = R.string.reminders_early_reminder_none
}
