/*
 * Stateless failure case, one of the EmailValidationFailed subtypes handled alongside the others.
 */
package ru.bravania.app.feature.profile.contacts.validation

object EmailValidationEmpty : EmailValidationFailed()
