/*
 * Sealed middle layer that lets callers handle both failure objects with one is-check.
 */
package ru.bravania.app.feature.wizard.model

sealed interface PhoneValidationFailed: PhoneValidation
