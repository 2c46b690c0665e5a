/*
 * Singleton SmsError case carrying no data, told apart from the others only by type.
 */
package ru.bravania.app.feature.profile.contacts.exception

object WrongConfirmCodeError : SmsError()
