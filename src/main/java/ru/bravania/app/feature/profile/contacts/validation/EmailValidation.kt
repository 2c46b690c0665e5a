/*
 * Sealed root of email results; failures sit under EmailValidationFailed, success directly here.
 */
package ru.bravania.app.feature.profile.contacts.validation

sealed class EmailValidation
