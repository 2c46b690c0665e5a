/*
 * A password-check failure carrying ttl, where equal ttl values give equal instances.
 */
package ru.bravania.app.feature.deviceinfo

data class TooManyAttemptsException(val ttl: Int) : PasswordCheckException()
