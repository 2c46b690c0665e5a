package ru.bravania.lib.slnet.auth

/**
 * Event emitted by SlnetAccessEmitter, pairing each kind of denial with its exception:
 * SlnetUnauthorized and SlnetUnauthenticated.
 */
sealed class SlnetAccessDenied
