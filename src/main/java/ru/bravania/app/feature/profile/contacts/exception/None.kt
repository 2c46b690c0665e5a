/*
 * Singleton SmsError case without fields, so callers test it with is or equality.
 */
package ru.bravania.app.feature.profile.contacts.exception

object None : SmsError()
