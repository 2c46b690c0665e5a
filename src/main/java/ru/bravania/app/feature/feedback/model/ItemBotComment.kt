/*
 * View item for bot comments; like the support item, it keeps an availableName that the self item
 * lacks.
 */
package ru.bravania.app.feature.feedback.model

import java.util.Date

data class ItemBotComment(
    override val body: String,
    override val attachments: List<ItemAttachment>,
    override val created: Date,
    override val updated: Date,
    val availableName: String
) : ItemComment()
