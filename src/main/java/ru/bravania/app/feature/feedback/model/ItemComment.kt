/*
 * Common shape of all comment view items; because the class is sealed, a when over it can list its
 * subclasses without an else branch.
 */
package ru.bravania.app.feature.feedback.model

import java.util.Date

sealed class ItemComment {
    abstract val body: String
    abstract val attachments: List<ItemAttachment>
    abstract val created: Date
    abstract val updated: Date
}
