package ru.bravania.app.feature.reminders.info.model

/**
 * Fields shared by every reminder variant shown on the info screen.
 *
 * Sealed, so a when over these subclasses can be checked for exhaustiveness.
 */
sealed class ItemReminder {

    abstract val id: String

    abstract val name: String

    abstract val comment: String
}

/**
 * The info screen's item before a reminder is loaded, and for reminder types it does not show.
 */
object ItemReminderEmpty : ItemReminder() {

    override val id: String = EMPTY

    override val name: String = EMPTY

    override val comment: String = EMPTY
}

private const val EMPTY = ""
