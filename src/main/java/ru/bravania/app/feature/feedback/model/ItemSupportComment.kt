/*
 * View item built from SupportComment, holding its availableName alongside the fields common to
 * all comments.
 */
package ru.bravania.app.feature.feedback.model

import java.util.Date

data class ItemSupportComment(
    override val body: String,
    override val attachments: List<ItemAttachment>,
    override val created: Date,
    override val updated: Date,
    val availableName: String
) : ItemComment()
