/*
 * Carries only the five members it overrides from CommentImpl, with data-class equality over all
 * of them.
 */
package ru.bravania.sdk.feedback.domain.model

import java.util.Date

data class SelfComment(
    override val id: Int,
    override val body: String,
    override val attachments: List<Attachment>,
    override val created: Date,
    override val updated: Date
) : CommentImpl()
