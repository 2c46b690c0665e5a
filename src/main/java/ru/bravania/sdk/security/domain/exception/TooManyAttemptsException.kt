/*
 * Subclass of SecurityException whose data-class equality compares timeoutInSeconds only.
 */
package ru.bravania.sdk.security.domain.exception

data class TooManyAttemptsException(val timeoutInSeconds: Int) : SecurityException()
