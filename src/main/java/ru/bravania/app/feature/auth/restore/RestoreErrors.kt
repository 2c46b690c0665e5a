/*
 * Lists restore error kinds; only a missing or unconfirmed contact is defined.
 */
package ru.bravania.app.feature.auth.restore

enum class RestoreErrors {
  CONTACT_NOT_FOUND_OR_NOT_CONFIRMED
}
