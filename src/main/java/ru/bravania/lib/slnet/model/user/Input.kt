/*
 * JSON field names for request bodies about users, trackers, installer search, push tokens and
 * devices. As private top-level constants they are visible only inside this file, so the annotated
 * classes in this package write the same strings directly in @SerializedName.
 */
package ru.bravania.lib.slnet.model.user

private const val KEY_TYPE = "type"
/**
 * The string "key" is also the name under which SigmodData sends its pin.
 */
private const val KEY_PIN = "key"
private const val KEY_ALIAS = "alias"

private const val KEY_TRACKER = "tracker"
private const val KEY_PHONE = "phone"
private const val KEY_NAME = "name"
private const val KEY_TEL = "tel"

/**
 * InstallerSearchData uses this same "letters" name for its search text.
 */
private const val KEY_SEARCH_REQUEST = "letters"

private const val KEY_TOKEN = "token"
private const val KEY_OS_TYPE = "os_type"
private const val KEY_DEVICE_NAME = "device_name"
private const val KEY_SERIAL_NUMBER = "serial_number"
private const val KEY_ANDROID_ID = "android_id"
private const val KEY_LAST_PUSH_TS = "last_push_ts"
private const val KEY_CHECK = "check"

private const val KEY_OWNER_PHONE = "owner_phone"
private const val KEY_DEVICE_ID = "device_id"
private const val KEY_MASTER_DEVICE_ID = "master_device_id"

private const val KEY_TRANSFER_DEVICE = "move_code"

private const val KEY_IMEI = "imei"
/**
 * TokenData sends its serial number under "ser_num".
 */
private const val KEY_SERIAL = "ser_num"
private const val KEY_PROVIDER = "provider"
