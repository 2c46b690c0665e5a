/*
 * Sealed payload type whose only case is None.
 */
package ru.bravania.app.feature.profile.contacts

sealed class ContactsChangePayload {
  object None : ContactsChangePayload()
}
