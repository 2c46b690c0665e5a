/*
 * Repository-level message with unparsed per-language JSON, restriction type and read flag.
 */
package ru.bravania.sdk.servicemessage.domain.model

data class ServiceMessageDataInternal(
  val json: String,
  val type: RestrictionType,
  val read: Boolean = false
)
