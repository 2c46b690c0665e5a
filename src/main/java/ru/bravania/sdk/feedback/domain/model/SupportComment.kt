/*
 * Overrides the same five CommentImpl members as SelfComment and adds availableName, which only
 * this comment type carries.
 */
package ru.bravania.sdk.feedback.domain.model

import java.util.Date

data class SupportComment(
    override val id: Int,
    override val body: String,
    override val attachments: List<Attachment>,
    override val created: Date,
    override val updated: Date,
    val availableName: String
) : CommentImpl()
