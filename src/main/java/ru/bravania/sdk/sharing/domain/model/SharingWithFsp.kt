package ru.bravania.sdk.sharing.domain.model

/**
 * Sharing item to FSP
 *
 * @property expiration - expiration, limited | unlimited
 */
data class SharingWithFsp(override val expiration: SharingTime) : Sharing()
