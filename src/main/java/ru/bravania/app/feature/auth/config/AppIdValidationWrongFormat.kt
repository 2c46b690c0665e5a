/*
 * Failure result for an App ID whose format was rejected.
 */
package ru.bravania.app.feature.auth.config

internal object AppIdValidationWrongFormat : AppIdValidationFailed()
