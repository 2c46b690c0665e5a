/*
 * Carries the confirmation's ttl as a plain Int, with no range checks.
 */
package ru.bravania.app.feature.auth.tfa.model

data class TfaConfirmationData(
    val ttl: Int
)
