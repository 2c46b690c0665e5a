/*
 * Message given to callers: resolved text, restriction type and read flag, which defaults to
 * unread.
 */
package ru.bravania.sdk.servicemessage.domain.model

data class ServiceMessageData(
  val message: String,
  val type: RestrictionType,
  val read: Boolean = false
)
