/*
 * Email success singleton; it sits beside, not under, EmailValidationFailed.
 */
package ru.bravania.app.feature.auth.validation

object EmailValidationOk : EmailValidation()
