/*
 * Sole shown success outcome, outside the EmailValidationFailed branch.
 */
package ru.bravania.app.feature.sharing.users.validation

internal object EmailValidationOk : EmailValidation()
