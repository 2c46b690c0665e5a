/*
 * Singleton SmsError case with no state, matched by identity in exhaustive when branches.
 */
package ru.bravania.app.feature.profile.contacts.exception

object CodeExpiredError : SmsError()
