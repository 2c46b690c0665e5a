package ru.bravania.lib.slid.auth

/**
 * The server could not be reached while fetching the app token.
 */
class AuthNetworkException(cause: Throwable) : Exception(cause)
