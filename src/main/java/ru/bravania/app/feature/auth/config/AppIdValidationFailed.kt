/*
 * Sealed parent of App ID failures, kept apart from the success result.
 */
package ru.bravania.app.feature.auth.config

internal sealed class AppIdValidationFailed : AppIdValidation()
