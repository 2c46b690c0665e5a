/*
 * Stateless SmsError case; as an object, one shared instance serves every use.
 */
package ru.bravania.app.feature.profile.contacts.exception

object EmptyFieldError : SmsError()
