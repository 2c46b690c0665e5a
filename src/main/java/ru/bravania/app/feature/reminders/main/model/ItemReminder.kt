/*
 * Sealed base type; Kotlin allows its direct subclasses only in this package and module.
 */
package ru.bravania.app.feature.reminders.main.model

sealed class ItemReminder
