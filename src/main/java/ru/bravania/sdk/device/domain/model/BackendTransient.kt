/*
 * Pairs a Transient with an online flag as one value.
 */
package ru.bravania.sdk.device.domain.model

data class BackendTransient(
    val transient: Transient,
    val online: Boolean
)
