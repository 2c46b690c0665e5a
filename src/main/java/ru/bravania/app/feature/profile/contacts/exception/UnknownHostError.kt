/*
 * Stateless SmsError case; callers branch on it with is inside a when.
 */
package ru.bravania.app.feature.profile.contacts.exception

object UnknownHostError : SmsError()
