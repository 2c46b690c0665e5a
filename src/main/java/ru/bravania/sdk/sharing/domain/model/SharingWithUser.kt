package ru.bravania.sdk.sharing.domain.model

/**
 * Sharing item
 *
 * @property email     - email of user to share with
 * @property roles     - roles, that set to user to share with
 * @property expiration - expiration, limited | unlimited
 */
data class SharingWithUser(
  val email: String,
  val roles: List<Role>,
  override val expiration: SharingTime,
) : Sharing()
