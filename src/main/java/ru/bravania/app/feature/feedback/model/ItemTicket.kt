/*
 * Holds one feedback ticket as immutable data, together with its reporter, attachments, draft,
 * comment thread and unread flag.
 */
package ru.bravania.app.feature.feedback.model

import java.util.Date

data class ItemTicket(
    val key: String,
    val summary: String,
    val description: String,
    val reporter: ItemUser,
    val created: String,
    val updated: Date,
    val attachments: List<ItemAttachment>,
    val draft: ItemDraft,
    val comments: List<ItemComment>,
    val id: String,
    val self: String,
    val unread: Boolean,
    val avatarId: String
)
