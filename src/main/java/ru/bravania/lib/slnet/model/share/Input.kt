/*
 * JSON key names for share and unshare request bodies, matching the request classes' serialized
 * names.
 */
package ru.bravania.lib.slnet.model.share

private const val TARGET_USER_EMAIL = "target_user_email"
private const val TARGET_USER_ID = "target_user_id"
private const val ADD_ROLES = "add_roles"
private const val DELETE_ROLES = "del_roles"
private const val EXPIRATION_TIMESTAMP = "expiration"
