package ru.bravania.sdk.security.domain

/**
 * Different App behaviours or compile flavors may require different rules of SecurityInteractor.
 */
data class SecurityConfig(
    /**
     * Seconds!
     * Define, how long, to find the same lock activity and keep locked state.
     */
    val lockTimeout: Int = DEFAULT_LOCK_TIMEOUT,

    /**
     * Seconds!
     * Set the duration of the complete block of operations with SecurityInteractor.
     */
    val lockoutTimeout: Int = DEFAULT_LOCKOUT_TIMEOUT,

    /**
     * Number of attempts before we blocked for [lockoutTimeout].
     */
    val maxAttemptCount: Int = DEFAULT_MAX_ATTEMPT_COUNT
)
