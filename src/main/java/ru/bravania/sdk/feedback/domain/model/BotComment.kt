/*
 * Represents a bot-authored comment, adding an available name to the fields every concrete comment
 * shares.
 */
package ru.bravania.sdk.feedback.domain.model

import java.util.Date

data class BotComment(
  override val id: Int,
  override val body: String,
  override val attachments: List<Attachment>,
  override val created: Date,
  override val updated: Date,
  val availableName: String
) : CommentImpl()
