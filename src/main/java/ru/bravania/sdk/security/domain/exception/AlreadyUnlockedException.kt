/*
 * Subclass of the sealed SecurityException with no fields or extra behaviour.
 */
package ru.bravania.sdk.security.domain.exception

class AlreadyUnlockedException : SecurityException()
