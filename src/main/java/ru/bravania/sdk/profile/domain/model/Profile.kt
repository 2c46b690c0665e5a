/*
 * User profile whose fields all have empty defaults, so Profile() serves as the unauthorized
 * placeholder below.
 */
package ru.bravania.sdk.profile.domain.model

data class Profile(
    val username: String = "",
    val firstName: String = "",
    val middleName: String = "",
    val lastName: String = "",
    val company: String = "",
    val avatarId: String = "",
    val roles: List<Role> = listOf(),
    val twoFactorAuthContactId: Long? = null,
) {
    companion object {
        /**
         * Data-class equality makes any default Profile() equal to this value.
         */
        val UNAUTHORIZED_USER_PROFILE: Profile = Profile()
    }
}
