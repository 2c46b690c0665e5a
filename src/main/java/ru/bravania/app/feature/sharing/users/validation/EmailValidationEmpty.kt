/*
 * Stateless singleton failure, one of two shown subtypes of EmailValidationFailed.
 */
package ru.bravania.app.feature.sharing.users.validation

internal object EmailValidationEmpty : EmailValidationFailed()
