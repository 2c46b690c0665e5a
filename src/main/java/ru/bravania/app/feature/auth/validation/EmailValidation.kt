/*
 * Sealed root of email results, splitting success from failures grouped under
 * EmailValidationFailed.
 */
package ru.bravania.app.feature.auth.validation

sealed class EmailValidation
