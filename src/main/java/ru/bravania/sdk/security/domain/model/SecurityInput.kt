package ru.bravania.sdk.security.domain.model

/**
 * State that determines the security configuration.
 */
sealed class SecurityInput
