package ru.bravania.lib.security.models

/**
 * The key may be used only after the user has authenticated recently enough.
 */
class AuthenticationRequiredException : Exception()
