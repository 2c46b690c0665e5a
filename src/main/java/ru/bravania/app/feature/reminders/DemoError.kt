/*
 * Reminders error case with no data, used as one shared instance.
 */
package ru.bravania.app.feature.reminders

object DemoError : RemindersError()
