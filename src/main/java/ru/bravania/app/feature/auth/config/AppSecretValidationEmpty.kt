/*
 * Failure result for an App secret that was left empty.
 */
package ru.bravania.app.feature.auth.config

internal object AppSecretValidationEmpty : AppSecretValidationFailed()
