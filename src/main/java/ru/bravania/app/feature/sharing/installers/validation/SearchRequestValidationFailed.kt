/*
 * Sealed middle layer that groups every failure case apart from the Ok result.
 */
package ru.bravania.app.feature.sharing.installers.validation

sealed class SearchRequestValidationFailed : SearchRequestValidation()
