package ru.bravania.sdk.security.domain

/**
 * Lifecycle settings of SecurityInteractor
 *
 * @param keepAlive If true, then [SecurityInteractor] should not free resources.
 */
data class Lifecycle(
    val keepAlive: Boolean,
)
