/*
 * Sealed parent of App secret failures, kept apart from the success result.
 */
package ru.bravania.app.feature.auth.config

internal sealed class AppSecretValidationFailed : AppSecretValidation()
