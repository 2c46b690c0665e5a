/*
 * Sealed root of the error set, so when over its subclasses can be exhaustive.
 */
package ru.bravania.app.feature.profile.contacts.exception

sealed class SmsError
