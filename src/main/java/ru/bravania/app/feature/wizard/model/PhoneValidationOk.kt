/*
 * Singleton success result; it implements PhoneValidation directly, not PhoneValidationFailed.
 */
package ru.bravania.app.feature.wizard.model

object PhoneValidationOk: PhoneValidation
