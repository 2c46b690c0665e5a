/*
 * Stateless singleton failure result, matched by identity alongside PhoneValidationFormat.
 */
package ru.bravania.app.feature.wizard.model

object PhoneValidationEmpty: PhoneValidationFailed
