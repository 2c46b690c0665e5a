/*
 * Singleton password-check failure; inherits critical = true from the package's Exception.
 */
package ru.bravania.app.feature.deviceinfo

object PasswordCheckFailedException : PasswordCheckException()
