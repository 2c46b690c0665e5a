/*
 * Pairs a push token's state with the provider it was checked against.
 */
package ru.bravania.sdk.user.domain.model

public data class PushInfo(
    val pushTokenState: PushTokenState,
    val provider: String
)
