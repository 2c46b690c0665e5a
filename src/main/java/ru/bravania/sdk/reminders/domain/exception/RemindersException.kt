/*
 * Sealed root for reminder errors, so every subclass must live in this package and module.
 */
package ru.bravania.sdk.reminders.domain.exception

sealed class RemindersException(message: String) : Exception(message)
