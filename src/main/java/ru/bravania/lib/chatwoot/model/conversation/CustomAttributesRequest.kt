/*
 * Holds app and device details as nullable strings for Gson to write out as JSON, each under the
 * key in its @SerializedName. Several JSON keys differ from the Kotlin property names, so the
 * keys, not the names, set the wire format.
 */
package ru.bravania.lib.chatwoot.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * All sixteen JSON keys match the KEY_ constants in Input.kt one for one, for example deviceName
 * is sent as "devicename" and versionName as "appversion", so renaming a key here means changing
 * the matching constant too.
 */
data class CustomAttributesRequest(
	@SerializedName("packageName") val packageName: String?,
	@SerializedName("flavor") val flavor: String?,
	@SerializedName("userId") val userId: String?,
	@SerializedName("devicePhone") val devicePhone: String?,
	@SerializedName("deviceId") val deviceId: String?,
	@SerializedName("devicename") val deviceName: String?,
	@SerializedName("deviceType") val deviceType: String?,
	@SerializedName("devicefirmware") val firmwareVersion: String?,
	@SerializedName("versionCode") val versionCode: String?,
	@SerializedName("appversion") val versionName: String?,
	@SerializedName("serial") val serial: String?,
	@SerializedName("androidId") val androidId: String?,
	@SerializedName("phoneos") val osVersion: String?,
	@SerializedName("phonemodel") val phoneModel: String?,
	@SerializedName("networkType") val networkType: String?,
	@SerializedName("phoneNumber") val phoneNumber: String?
)
