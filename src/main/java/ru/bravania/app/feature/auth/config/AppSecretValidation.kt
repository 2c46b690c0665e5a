/*
 * Root of the App secret check results, split into success and failures.
 */
package ru.bravania.app.feature.auth.config

sealed class AppSecretValidation
