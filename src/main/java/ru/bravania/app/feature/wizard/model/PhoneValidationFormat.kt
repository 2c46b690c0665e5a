/*
 * Stateless singleton failure result, the counterpart of PhoneValidationEmpty under
 * PhoneValidationFailed.
 */
package ru.bravania.app.feature.wizard.model

object PhoneValidationFormat: PhoneValidationFailed
