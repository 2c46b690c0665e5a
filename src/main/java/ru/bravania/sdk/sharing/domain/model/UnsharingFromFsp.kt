package ru.bravania.sdk.sharing.domain.model

/**
 * Unsharing item from FSP
 */
data class UnsharingFromFsp(override val userId: String) : Unsharing()
