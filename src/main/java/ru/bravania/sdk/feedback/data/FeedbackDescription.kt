/*
 * Holds the app, user, device and network details that go with a feedback report, mapped to JSON
 * by Gson, with each key matching its property name. Every property has a default, so Kotlin also
 * generates a no-argument constructor, and any field left unset stays an empty string or zero.
 */
package ru.bravania.sdk.feedback.data

import com.google.gson.annotations.SerializedName

/**
 * As a data class, copy() can replace single fields while keeping the rest, and equals compares
 * all fifteen properties.
 */
internal data class FeedbackDescription(
    @SerializedName("packageName")
    val packageName: String = "",

    @SerializedName("flavor")
    val flavor: String = "",

    @SerializedName("userId")
    val userId: Long = 0L,

    @SerializedName("devicePhone")
    val devicePhone: String = "",

    @SerializedName("deviceId")
    val deviceId: Long = 0L,

    @SerializedName("deviceName")
    val deviceName: String = "",

    @SerializedName("deviceType")
    val deviceType: String = "",

    @SerializedName("firmwareVersion")
    val firmwareVersion: String = "",

    @SerializedName("versionCode")
    val versionCode: Long = 0L,

    @SerializedName("versionName")
    val versionName: String = "",

    @SerializedName("serial")
    val serial: String = "",

    @SerializedName("androidId")
    val androidId: String = "",

    @SerializedName("osVersion")
    val osVersion: String = "",

    @SerializedName("phoneModel")
    val phoneModel: String = "",

    @SerializedName("networkType")
    val networkType: String = "",
)
