package ru.bravania.app.feature.auth.login

/**
 * These are file-private, so each login file declares its own TAG and EMPTY_STRING.
 */
private const val TAG = "LoginFragment"
private const val EMPTY_STRING = ""
private const val LOCALE = "locale"
