package ru.bravania.lib.slid.auth

/**
 * What SlidAuthenticationHandler.onUnauthenticated decided: whether the user must be
 * unauthenticated, or the request may go on.
 */
sealed class OnUnauthenticatedResult
