/*
 * Declares the id, body, attachments and timestamps that each content-bearing comment must supply,
 * unlike EmptyComment.
 */
package ru.bravania.sdk.feedback.domain.model

import java.util.Date

sealed class CommentImpl : Comment() {
  abstract val id: Int
  abstract val body: String
  abstract val attachments: List<Attachment>
  abstract val created: Date
  abstract val updated: Date
}
