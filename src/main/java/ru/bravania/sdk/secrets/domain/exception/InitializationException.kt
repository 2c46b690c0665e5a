/*
 * Exception with no message, cause or fields; only its type matters.
 */
package ru.bravania.sdk.secrets.domain.exception

class InitializationException : Exception()
