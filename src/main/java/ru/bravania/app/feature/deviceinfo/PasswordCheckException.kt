/*
 * Sealed group of password-check failures; calls Exception() so critical stays true.
 */
package ru.bravania.app.feature.deviceinfo

sealed class PasswordCheckException : Exception()
