/*
 * A ContactsException with no message text, not caught as a ProfileException.
 */
package ru.bravania.sdk.profile.domain.exception

class NoConfirmedContactException : ContactsException()
