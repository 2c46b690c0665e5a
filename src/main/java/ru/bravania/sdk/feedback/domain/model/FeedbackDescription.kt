/*
 * Groups app, device, user and network details into one immutable value. Callers name only the
 * fields they know, and copy() can fill in more later.
 */
package ru.bravania.sdk.feedback.domain.model

private const val EMPTY_STRING = ""
/**
 * Default for the Long fields userId, deviceId and versionCode, so zero stands for an unset value.
 */
private const val INVALID_ID = 0L

data class FeedbackDescription(
    val packageName: String = EMPTY_STRING,
    val flavor: String = EMPTY_STRING,
    val userId: Long = INVALID_ID,
    val devicePhone: String = EMPTY_STRING,
    val deviceId: Long = INVALID_ID,
    val deviceName: String = EMPTY_STRING,
    val deviceType: String = EMPTY_STRING,
    val firmwareVersion: String = EMPTY_STRING,
    val versionCode: Long = INVALID_ID,
    val versionName: String = EMPTY_STRING,
    val serial: String = EMPTY_STRING,
    val androidId: String = EMPTY_STRING,
    val osVersion: String = EMPTY_STRING,
    val phoneModel: String = EMPTY_STRING,
    val networkType: String = EMPTY_STRING,
    val phoneNumber: String = EMPTY_STRING,
)
