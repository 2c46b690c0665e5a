/*
 * Email failure singleton for empty input, caught by any EmailValidationFailed check.
 */
package ru.bravania.app.feature.auth.validation

object EmailValidationEmpty : EmailValidationFailed()
