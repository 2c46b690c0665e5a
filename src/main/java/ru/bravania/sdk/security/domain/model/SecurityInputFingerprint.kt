package ru.bravania.sdk.security.domain.model

/**
 * Security input based on fingerprint.
 */
data class SecurityInputFingerprint(val useFingerprint: Boolean) : SecurityInput()
