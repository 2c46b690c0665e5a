package ru.bravania.sdk.security.domain.exception

/**
 * Could not save data to secure storage while it's locked.
 */

class CannotSaveWhenLockedException : SecurityException()
