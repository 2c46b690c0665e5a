/*
 * The sealed root of password check results; success and failure branch from it.
 */
package ru.bravania.app.feature.profile.password

sealed class PasswordValidation
