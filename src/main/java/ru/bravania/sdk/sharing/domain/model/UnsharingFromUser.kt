package ru.bravania.sdk.sharing.domain.model

/**
 * Unshare item from user entity
 *
 * @property userId - user id
 */
data class UnsharingFromUser(
  override val userId: String,
  val roles: List<Role>
) : Unsharing()
