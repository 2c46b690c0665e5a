package ru.bravania.app.feature.feedback.attachbrowser.model

/**
 * One page of the attachment browser: the address of the attached file.
 */
data class ItemUrl(
    val url: String
)
