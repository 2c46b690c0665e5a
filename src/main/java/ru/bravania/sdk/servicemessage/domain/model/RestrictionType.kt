/*
 * Restriction kinds for a service message, each with a numeric id.
 */
package ru.bravania.sdk.servicemessage.domain.model

enum class RestrictionType(val typeId: Long) {
  DISABLED(typeId = 0L),
  NO_RESTRICTION(typeId = 1L),
  AUTH_RESTRICTED(typeId = 2L);
}
