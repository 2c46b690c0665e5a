/*
 * View item for the user's own comments; unlike the support and bot items, it carries no
 * availableName.
 */
package ru.bravania.app.feature.feedback.model

import java.util.Date

data class ItemSelfComment(
    override val body: String,
    override val attachments: List<ItemAttachment>,
    override val created: Date,
    override val updated: Date
) : ItemComment()
