/*
 * Lists the units for a custom early reminder: minutes, hours, days.
 */
package ru.bravania.app.feature.reminders.create.model

enum class ItemCustomEarlyReminderType {
    MINUTE,
    HOUR,
    DAY
}
