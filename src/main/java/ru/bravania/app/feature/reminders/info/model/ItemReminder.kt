package ru.bravania.app.feature.reminders.info.model

/**
 * Fields shared by every reminder variant shown on the info screen.
 */
internal sealed class ItemReminder {
    abstract val id: String
    abstract val name: String
    abstract val comment: String
}
