/*
 * Object case under EmailValidationFailed; it carries no details, only its type.
 */
package ru.bravania.app.feature.profile.contacts.validation

object EmailValidationFormat : EmailValidationFailed()
