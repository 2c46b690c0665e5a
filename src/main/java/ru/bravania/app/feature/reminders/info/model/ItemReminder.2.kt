package ru.bravania.app.feature.reminders.info.model

/**
 * Sealed, so a when over these subclasses can be checked for exhaustiveness.
 */
sealed class ItemReminder {

    abstract val id: String

    abstract val name: String

    abstract val comment: String
}

private const val EMPTY = ""
