package ru.bravania.sdk.feedback.domain.model

import java.util.Date

/**
 * Model containing Ticket related information
 * @property key Unique ID of ticket
 * @property id Ticket software ID
 * @property summary String which contains topic of ticket (e.g. "Troubles with device")
 * @property reporter Author of ticket
 * @property created Time when ticket was created
 * @property updated Time when ticket was updated
 * @property description String which contains description of ticket
 * @property attachments List of attached files
 * @property comments List of ticket comments
 */
data class Ticket(
  val key: String,
  val summary: String,
  val description: String,
  val reporter: User,
  val created: Date,
  val updated: Date,
  val attachments: List<Attachment>,
  val draft: Draft,
  val comments: List<Comment>,
  val id: String,
  val self: String,
  val unread: Boolean,
  val notified: Boolean
)
