package ru.bravania.sdk.sharing.domain.model

/**
 * Sharing item to Installer
 *
 * @property expiration - expiration, limited | unlimited
 */
data class SharingWithInstaller(
  val userId : String,
  override val expiration: SharingTime,
) : Sharing()
