package ru.bravania.lib.security.models

/**
 * The secret key could not be read or created.
 */
class InitializationException : Exception()
