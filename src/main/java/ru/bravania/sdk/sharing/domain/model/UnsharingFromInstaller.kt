package ru.bravania.sdk.sharing.domain.model

/**
 * Unshare item from Installer entity
 *
 * @property userId - installer id
 */
data class UnsharingFromInstaller(override val userId: String) : Unsharing()
