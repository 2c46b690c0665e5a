/*
 * Single success result of the App secret check, carrying no data.
 */
package ru.bravania.app.feature.auth.config

internal object AppSecretValidationOk : AppSecretValidation()
