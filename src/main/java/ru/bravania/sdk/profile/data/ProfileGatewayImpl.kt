package ru.bravania.sdk.profile.data

import ru.bravania.lib.slid.model.contact.Contact
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.profile.domain.model.Role

private const val KEY_AVATAR_ID = "avatar_id"
private const val AVATAR_PATH = "avatar"
private const val AVATAR_POSTFIX = "large"

private const val EMPTY = ""
private const val TAG = "ProfileGateway"

// A contact is usable only when both its id and value are present
private fun Contact.isValid(): Boolean =
    id != null && value != null

/**
 * The result is nullable, and putAvatarId also accepts null.
 */
private fun CacheStorage.getAvatarId(): String? =
    getTyped(KEY_AVATAR_ID, String::class.java)

private fun CacheStorage.putAvatarId(avatarId: String?) {
    putTyped(KEY_AVATAR_ID, avatarId)
}

/**
 * Exhaustive when: a new library role stops compilation here until it is mapped.
 */
private fun ru.bravania.lib.slid.model.user.Role.mapToDomain(): Role =
    when (this) {
        ru.bravania.lib.slid.model.user.Role.USER -> Role.USER
        ru.bravania.lib.slid.model.user.Role.INSTALLER -> Role.INSTALLER
        ru.bravania.lib.slid.model.user.Role.DEALER -> Role.DEALER
    }
