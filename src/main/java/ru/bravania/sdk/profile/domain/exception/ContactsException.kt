/*
 * Sealed root with no message that is separate from ProfileException, so catching one misses the
 * other.
 */
package ru.bravania.sdk.profile.domain.exception

sealed class ContactsException : Exception()
