/*
 * Parent of the URI failure results, Empty and WrongFormat.
 */
package ru.bravania.app.feature.auth.config

sealed class UriValidationFailed : UriValidation()
