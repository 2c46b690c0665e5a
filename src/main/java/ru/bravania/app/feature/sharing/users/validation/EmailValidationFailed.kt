/*
 * Sealed failure branch, so one is-check catches every failure outcome.
 */
package ru.bravania.app.feature.sharing.users.validation

internal sealed class EmailValidationFailed : EmailValidation()
