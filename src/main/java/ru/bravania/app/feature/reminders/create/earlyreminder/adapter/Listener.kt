/*
 * Callback for a tap on an early-reminder row, which passes in the bound item.
 */
package ru.bravania.app.feature.reminders.create.earlyreminder.adapter

import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder

interface Listener {

    fun onItemClick(item: ItemEarlyReminder)
}
