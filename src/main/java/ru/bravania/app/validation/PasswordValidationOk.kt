/*
 * The only password result that validate lets through its filters.
 */
package ru.bravania.app.validation

object PasswordValidationOk : PasswordValidation()
