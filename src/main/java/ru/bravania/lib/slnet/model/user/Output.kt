/*
 * JSON field names read from server responses: wrappers and device lists, user ids, push token
 * details and installer names. These constants are private to this file, so classes such as
 * PushInfo and InstallerResponse repeat the strings in their own @SerializedName annotations.
 */
package ru.bravania.lib.slnet.model.user

private const val KEY_DATA = "data"
private const val KEY_DEVICES = "devices"
private const val KEY_SHARED_DEVICES = "shared_devices"

private const val KEY_USER_ID = "user_id"
/**
 * InstallerResponse maps this key to its userId.
 */
private const val KEY_SLID_UID = "slid_uid"
private const val KEY_USER_DATA = "user_data"
private const val KEY_PUSH_INFO = "push_info"
private const val KEY_LAST_PUSH_TS = "last_push_ts"

private const val KEY_TOKEN = "token"
private const val KEY_OS_TYPE = "os_type"
private const val KEY_DEVICE_NAME = "device_name"
private const val KEY_ANDROID_ID = "android_id"

/**
 * PushInfo decodes this key into its TokenState enum.
 */
private const val KEY_TOKEN_STATE = "token_state"
private const val KEY_PROVIDER = "provider"
private const val KEY_SECOND_NAME = "second_name"
private const val KEY_FIRST_NAME = "first_name"
private const val KEY_MIDDLE_NAME = "middle_name"
private const val KEY_COMPANY_NAME = "company_name"
