package ru.bravania.sdk.sharing.domain.model

/**
 * Sharing time (expiration), limited
 *
 * @property limit - sharing expiration limit
 */
data class SharingTimeLimited(val limit: Expiration) : SharingTime()
