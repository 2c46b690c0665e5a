/*
 * Failure result for an App ID that was left empty.
 */
package ru.bravania.app.feature.auth.config

internal object AppIdValidationEmpty : AppIdValidationFailed()
