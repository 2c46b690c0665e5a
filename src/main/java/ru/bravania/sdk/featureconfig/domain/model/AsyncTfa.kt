/*
 * Immutable single-flag holder; data class supplies equals, hashCode, copy and toString.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class AsyncTfa(
    val enabled: Boolean
)
