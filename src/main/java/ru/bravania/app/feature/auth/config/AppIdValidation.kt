/*
 * Root of the App ID check results, split into success and failures.
 */
package ru.bravania.app.feature.auth.config

sealed class AppIdValidation
