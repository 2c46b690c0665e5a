/*
 * Singleton under PhoneValidationFailed, so a single failed-branch check also covers it.
 */
package ru.bravania.app.feature.profile.contacts.validation

object PhoneValidationAlreadyTaken : PhoneValidationFailed()
