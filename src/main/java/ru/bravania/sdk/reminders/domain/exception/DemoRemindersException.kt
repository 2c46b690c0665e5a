/*
 * Internal reminders error that keeps its message as data-class state, so equal messages give
 * equal errors.
 */
package ru.bravania.sdk.reminders.domain.exception

internal data class DemoRemindersException(
    override val message: String
): RemindersException(message)
