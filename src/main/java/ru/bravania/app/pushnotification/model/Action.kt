package ru.bravania.app.pushnotification.model

/**
 * A button of a push notification: its title and the link it opens.
 */
data class Action(
    val title: String,
    val url: String
)
