/*
 * Declares the JSON key strings of CustomAttributesRequest again as private top-level constants,
 * so only code in Input.kt can see them.
 */
package ru.bravania.lib.chatwoot.model.conversation

private const val KEY_PACKAGE_NAME = "packageName"
private const val KEY_FLAVOR = "flavor"
private const val KEY_USER_ID = "userId"
private const val KEY_DEVICE_PHONE = "devicePhone"
private const val KEY_DEVICE_ID = "deviceId"
/**
 * These keys are case-sensitive: "devicename", "devicefirmware", "appversion", "phoneos" and
 * "phonemodel" are all lowercase.
 */
private const val KEY_DEVICE_NAME = "devicename"
private const val KEY_DEVICE_TYPE = "deviceType"
private const val KEY_FIRMWARE_VERSION = "devicefirmware"
private const val KEY_VERSION_CODE = "versionCode"
private const val KEY_VERSION_NAME = "appversion"
private const val KEY_SERIAL = "serial"
private const val KEY_ANDROID_ID = "androidId"
private const val KEY_OS_VERSION = "phoneos"
private const val KEY_PHONE_MODEL = "phonemodel"
private const val KEY_NETWORK_TYPE = "networkType"
private const val KEY_PHONE_NUMBER = "phoneNumber"

/**
 * This is the only snake_case key in the file, and it names no field of CustomAttributesRequest.
 */
private const val KEY_CUSTOM_ATTRIBUTES = "custom_attributes"
