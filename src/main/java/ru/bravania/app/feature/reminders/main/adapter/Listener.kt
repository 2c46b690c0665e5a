/*
 * Callbacks that the reminder view holders forward item, show-all and hide taps to.
 */
package ru.bravania.app.feature.reminders.main.adapter

import ru.bravania.app.feature.reminders.main.model.ItemReminderImpl

interface Listener {

    fun onItemClick(itemReminder: ItemReminderImpl)

    fun onShowAllClick()

    fun onHideClick()

}
