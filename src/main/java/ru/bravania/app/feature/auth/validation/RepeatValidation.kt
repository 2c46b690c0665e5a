/*
 * Sealed root of repeat-field results, with failures grouped under RepeatValidationFailed.
 */
package ru.bravania.app.feature.auth.validation

sealed class RepeatValidation
