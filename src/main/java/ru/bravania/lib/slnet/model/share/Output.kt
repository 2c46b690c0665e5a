/*
 * JSON key names of share response fields, matching those serialized on ShareDeviceResponse,
 * ShareInfo and Role.
 */
package ru.bravania.lib.slnet.model.share

private const val SHARE_INFO = "share_info"
private const val USER_ID = "user"
private const val ROLE = "role"
private const val EXPIRATION_TIMESTAMP = "expire_ts"

private const val TARGET_USER_DESCRIPTION = "target_user_description"
private const val ROLES = "roles"
