package ru.bravania.app.feature.reminders

/**
 * Stateless singleton, so all uses share one instance.
 */
object UnknownError : RemindersError() // Error is unknown.
