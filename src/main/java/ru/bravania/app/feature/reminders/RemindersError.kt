/*
 * Base type for reminders errors; subclasses must share its package and module.
 */
package ru.bravania.app.feature.reminders

sealed class RemindersError
