/*
 * Sealed base exception, so its subclasses are limited to this package and module.
 */
package ru.bravania.pushkit.domain.exception

sealed class PushKitException : Exception()
