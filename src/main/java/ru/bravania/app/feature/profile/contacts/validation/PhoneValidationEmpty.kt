/*
 * Stateless failure case among the PhoneValidationFailed subtypes, with no fields.
 */
package ru.bravania.app.feature.profile.contacts.validation

object PhoneValidationEmpty : PhoneValidationFailed()
